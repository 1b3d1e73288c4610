/*
 * YouTube embed block holding a source plus width and height, which default to 0 when omitted.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class YoutubeEntity(
    @SerializedName("source") val source: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
) : BlockContent
