package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * A paragraph block, also one entry of a bullet list: its inline elements (text and links).
 */
data class ListItem(
    @SerializedName("elements") val items: List<BlockElementEntity> = emptyList(),
) : BlockContent
