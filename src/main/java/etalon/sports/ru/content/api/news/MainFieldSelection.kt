/*
 * Field-selection lambda that adds only the field main to a Kraph query.
 */
package etalon.sports.ru.content.api.news

import me.lazmaid.kraph.Kraph

internal val MainFieldSelection: Kraph.FieldBuilder.() -> Unit = {
    field("main")
}
