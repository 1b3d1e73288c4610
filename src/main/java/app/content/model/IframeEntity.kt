/*
 * Gson-mapped iframe block holding a source plus width and height, both 0 when the payload omits
 * them.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class IframeEntity(
    @SerializedName("source") val source: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
) : BlockContent
