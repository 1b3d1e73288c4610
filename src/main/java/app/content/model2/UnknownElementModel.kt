/*
 * A ContentElement holding only an optional raw string, null by default.
 */
package app.content.model2

data class UnknownElementModel(
    val raw: String? = null
) : ContentElement()
