package app.content.model2

/**
 * A paragraph, also one entry of a bullet list: its inline elements in order.
 */
data class BulletItem(val elements: List<BlockElementModel> = emptyList()) : BlockModel
