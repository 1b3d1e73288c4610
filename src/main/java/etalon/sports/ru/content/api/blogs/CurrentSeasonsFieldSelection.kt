package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the tournament id and its current season with matches.
 */
object CurrentSeasonsFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        fieldObject.run {
            field("id")
            // The season here uses TeamMatchesFieldSelection, so it carries the fixed team's
            // matches.
            fieldObject("currentSeason", null, TeamMatchesFieldSelection)
        }
    }
}
