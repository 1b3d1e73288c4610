/*
 * Inline text node made of a nullable string plus optional FormatEntity styling.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class TextEntity(
    @SerializedName("text") val text: String? = null,
    @SerializedName("format") val format: FormatEntity? = null,
) : ContentNode()
