/*
 * Subtitle block whose text may be null; level defaults to zero.
 */
package app.content.model2

data class SubtitleModel(
    val text: String? = null,
    val level: Int = 0
) : BlockModel
