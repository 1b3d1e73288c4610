/*
 * A bullet list block with optional type and style, and no items by default.
 */
package app.content.model2

data class BulletListModel(
    val type: String? = null,
    val style: String? = null,
    val itemList: List<BulletItem> = emptyList()
) : BlockModel
