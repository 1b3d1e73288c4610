/*
 * Inline text styling, where bold and italic default to false and color stays null when unset.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class FormatEntity(
    @SerializedName("bold") val bold: Boolean = false,
    @SerializedName("italic") val italic: Boolean = false,
    @SerializedName("color") val color: String? = null,
)
