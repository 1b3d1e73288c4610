package app.content.model2

/**
 * An image block with its caption text and size.
 */
data class SizedImageModel(
    val text: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val source: String? = null,
) : BlockModel {
    val url: String? get() = source
}
