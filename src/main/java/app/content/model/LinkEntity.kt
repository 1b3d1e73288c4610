/*
 * Inline hyperlink node with visible text, a target href and optional FormatEntity styling, all
 * nullable.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class LinkEntity(
    @SerializedName("text") val text: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("format") val format: FormatEntity? = null,
) : ContentNode()
