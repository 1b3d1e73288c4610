/*
 * Gson-mapped embed block with a source and pixel size, where width and height default to 0 when
 * absent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class DugoutEntity(
    @SerializedName("source") val source: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
) : BlockContent
