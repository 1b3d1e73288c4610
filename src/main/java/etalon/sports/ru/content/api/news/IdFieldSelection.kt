/*
 * Field-selection lambda that adds only the field ID to a Kraph query.
 */
package etalon.sports.ru.content.api.news

import me.lazmaid.kraph.Kraph

internal val IdFieldSelection: Kraph.FieldBuilder.() -> Unit = {
    field("ID")
}
