/*
 * Inline node whose only data is the nullable string from the "raw" key.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class UnknownElementEntity(
    @SerializedName("raw") val raw: String? = null,
) : ContentNode()
