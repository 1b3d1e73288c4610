/*
 * Builds a MatchDomain by copying winner and passing each side's sideFragment to the list mapper,
 * so a missing side or fragments object arrives there as null.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import domain.MatchDomain

fun TeamStatFragment.Match.mapMatchEntity(mapper: MatchListEntityMapper): MatchDomain {
    return buildMatchEntity(mapper)
}

private fun TeamStatFragment.Match.buildMatchEntity(mapper: MatchListEntityMapper): MatchDomain =
    MatchDomain(
        winner = winner,
        home = mapper.map(home?.fragments?.sideFragment),
        away = mapper.map(away?.fragments?.sideFragment),
    )
