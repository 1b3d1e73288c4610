/*
 * Image block with caption text, pixel size and source. LinkedImageEntity nests it, so that
 * class's equality relies on this data class's equals.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class ImageEntity(
    @SerializedName("text") val text: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("source") val source: String? = null,
) : BlockContent
