package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the id of the current season.
 */
object CurrentSeasonFieldSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldObject: a_2.b_2) {
        // Only the season id is taken here, unlike TeamMatchesFieldSelection, which adds matches.
        fieldObject.d("currentSeason", null, IdFieldSelection)
    }
}
