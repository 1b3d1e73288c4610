/*
 * Kraph selection that requests only the ID field.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph.FieldBuilder

internal val IdQuery: FieldBuilder.() -> Unit = {
    defineIdField()
}

private fun FieldBuilder.defineIdField() {
    field("ID")
}
