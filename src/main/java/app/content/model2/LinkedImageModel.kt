package app.content.model2

/**
 * An image block that opens [link] when tapped.
 */
data class LinkedImageModel(val href: String, val image: SizedImageModel) : BlockModel {
    val link: String get() = href
}
