package app.content.model2

/**
 * A YouTube video block; [videoUrl] is its source.
 */
data class VideoItem(val src: String? = null, val width: Int = 0, val height: Int = 0) : BlockModel {
    val videoUrl: String? get() = src
}
