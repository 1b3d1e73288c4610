/*
 * Kraph selection that requests only the main field.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph.FieldBuilder

internal val MainQuery: FieldBuilder.() -> Unit = {
    defineMainField()
}

private fun FieldBuilder.defineMainField() {
    field("main")
}
