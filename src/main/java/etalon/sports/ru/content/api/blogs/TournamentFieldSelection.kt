package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the tournament name.
 */
object TournamentFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        // Only the tournament name is taken; the tournament id is not selected.
        fieldObject.c("name")
    }
}
