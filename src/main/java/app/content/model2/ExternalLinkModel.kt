package app.content.model2

/**
 * The font style of an inline text or link.
 */
data class ExternalLinkModel(val bold: Boolean = false, val italic: Boolean = false, val color: String? = null) {
    val isBold: Boolean get() = bold
    val isItalic: Boolean get() = italic
}
