/*
 * Selects a season's id and name, then nests the tournament object, where TournamentFieldSelection
 * asks only for its name.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects season id, name and tournament.
 */
object SeasonFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        fieldObject.run {
            field("id")
            field("name")
            fieldObject("tournament", null, TournamentFieldSelection)
        }
    }
}
