package app.content.model2

/**
 * An Instagram embed; [html] is the block's raw embed markup.
 */
data class InstagramModel(val raw: String? = null) : BlockModel {
    val html: String? get() = raw
}
