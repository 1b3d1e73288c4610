package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the team id with its home and current tournaments.
 */
object TeamTournamentSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        fieldObject.run {
            field("id")

            // Home tournament takes only the season id; current tournaments also take that
            // season's matches.
            fieldObject("homeTournament", null, CurrentSeasonFieldSelection)
            fieldObject("currentTournaments", null, CurrentSeasonsFieldSelection)
        }
    }
}
