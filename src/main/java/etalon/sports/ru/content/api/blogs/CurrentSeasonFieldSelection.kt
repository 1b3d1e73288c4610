package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the id of the current season.
 */
object CurrentSeasonFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        // Only the season id is taken here, unlike TeamMatchesFieldSelection, which adds matches.
        fieldObject.fieldObject("currentSeason", null, IdFieldSelection)
    }
}
