/*
 * Block whose only content is the nullable string from the "raw" key.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class UnknownBodyEntity(
    @SerializedName("raw") val raw: String? = null,
) : BlockContent
