/*
 * Holds an element's type, raw string and parsed ContentElement, each optional.
 */
package app.content.model2

data class BlockElementModel(
    val type: String? = null,
    val raw: String? = null,
    val values: ContentElement? = null,
)
