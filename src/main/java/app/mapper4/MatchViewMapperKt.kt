/*
 * Builds a MatchView from MatchDomain by looking up the winner's name among the MatchOutcome
 * constants, while home and away each go through the list view mapper's map.
 */
package app.mapper4

import etalon.sports.ru.team.MatchOutcome
import domain.MatchDomain
import presentation.MatchView

fun MatchDomain.mapMatchView(mapper: MatchListViewMapper): MatchView {
    return buildMatchView(mapper)
}

private fun MatchDomain.buildMatchView(mapper: MatchListViewMapper): MatchView = MatchView(
    // A missing or unrecognised winner name falls back to UNKNOWN
    winner = try {
        MatchOutcome.valueOf(winner?.name ?: "")
    } catch (e: Throwable) {
        MatchOutcome.UNKNOWN
    },
    home = mapper.map(home),
    away = mapper.map(away)
)
