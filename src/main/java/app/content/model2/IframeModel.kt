package app.content.model2

/**
 * An embedded page; [url] is its source.
 */
data class IframeModel(val src: String? = null, val width: Int = 0, val height: Int = 0) : BlockModel {
    val url: String? get() = src
}
