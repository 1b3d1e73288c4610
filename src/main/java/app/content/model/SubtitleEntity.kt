/*
 * A BlockContent subtitle: optional text plus an integer level that defaults to 0.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class SubtitleEntity constructor(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("level")
        val level: Int = 0
) : BlockContent
