package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects season id, name and tournament.
 */
object SeasonFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        fieldObject.run {
            c("id")
            c("name")
            // The tournament under a season carries just its name, via TournamentFieldSelection.
            d("tournament", null, TournamentFieldSelection)
        }
    }
}
