/*
 * A content block holding only an optional raw string, null by default.
 */
package app.content.model2

data class UnknownBodyModel(
    val raw: String? = null
) : BlockModel
