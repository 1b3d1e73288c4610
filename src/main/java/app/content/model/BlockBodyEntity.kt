/*
 * Describes one block of a structured body: its type, its raw text and a value read as
 * BlockContent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a block can be built with no arguments, leaving all three
 * fields null.
 */
data class BlockBodyEntity constructor(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("raw")
        val raw: String? = null,
        @SerializedName("value")
        val values: BlockContent? = null
)
