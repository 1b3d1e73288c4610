/*
 * Same shape as BlockBodyEntity, except that the value read from the "value" key is a ContentNode.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class BlockElementEntity(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("raw")
        val raw: String? = null,
        @SerializedName("value")
        val values: ContentNode? = null
)
