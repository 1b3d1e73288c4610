package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the tournament id and its current season with matches.
 */
object CurrentSeasonsFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        fieldObject.run {
            c("id")
            // The season here uses TeamMatchesFieldSelection, so it carries the fixed team's
            // matches.
            d("currentSeason", null, TeamMatchesFieldSelection)
        }
    }
}
