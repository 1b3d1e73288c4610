package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the team id with its home and current tournaments.
 */
object TeamTournamentSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldObject: a_2.b_2) {
        fieldObject.run {
            c("id")

            // Home tournament takes only the season id; current tournaments also take that
            // season's matches.
            d("homeTournament", null, CurrentSeasonFieldSelection)
            d("currentTournaments", null, CurrentSeasonsFieldSelection)
        }
    }
}
