/*
 * A content element with optional text and an optional ExternalLinkModel format.
 */
package app.content.model2

data class TextModel(
    val text: String? = null,
    val format: ExternalLinkModel? = null
) : ContentElement()
