package app.content.model2

/**
 * A dugout video iframe; [url] is its source.
 */
data class DugoutModel(val src: String? = null, val width: Int = 0, val height: Int = 0) : BlockModel {
    val url: String? get() = src
}
