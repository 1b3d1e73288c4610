package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the id of the current season.
 */
object CurrentSeasonFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        // Only the season id is taken here, unlike TeamMatchesFieldSelection, which adds matches.
        fieldObject.d("currentSeason", null, IdFieldSelection)
    }
}
