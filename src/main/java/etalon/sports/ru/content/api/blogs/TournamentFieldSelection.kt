package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the tournament name.
 */
object TournamentFieldSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldObject: a_2.b_2) {
        // Only the tournament name is taken; the tournament id is not selected.
        fieldObject.c("name")
    }
}
