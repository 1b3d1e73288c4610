/*
 * Adds just the tournament name field, as nested inside the season selection of a match.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the tournament name.
 */
object TournamentFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        fieldObject.field("name")
    }
}
