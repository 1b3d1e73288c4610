package app.content.model2

/**
 * A link inside a paragraph: its text, target ([url]) and font style ([externalLink]).
 */
data class LinkContent(
    val text: String? = null,
    val link: String? = null,
    val format: ExternalLinkModel? = null,
) : ContentElement() {
    val url: String? get() = link
    val externalLink: ExternalLinkModel? get() = format
}
