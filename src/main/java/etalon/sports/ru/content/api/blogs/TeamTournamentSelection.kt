package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the team id with its home and current tournaments.
 */
object TeamTournamentSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        fieldObject.run {
            c("id")

            // Home tournament takes only the season id; current tournaments also take that
            // season's matches.
            d("homeTournament", null, CurrentSeasonFieldSelection)
            d("currentTournaments", null, CurrentSeasonsFieldSelection)
        }
    }
}
