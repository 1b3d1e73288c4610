package app.content.model2

/**
 * An inline element of a paragraph: text, link or an unknown element.
 */
sealed class ContentElement
