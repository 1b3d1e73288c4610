/*
 * A content block that carries only an optional url, null by default.
 */
package app.content.model2

data class TwitterModel(
    val url: String? = null
) : BlockModel
