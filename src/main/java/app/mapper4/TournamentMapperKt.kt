/*
 * Builds a LastFiveDomain whose match comes from the match entity mapper's mapSingle, and
 * LastFiveEntityDataMapper calls this.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import domain.LastFiveDomain

fun TeamStatFragment.LastFive.mapTournament(mapper: MatchEntityDataMapper): LastFiveDomain {
    return buildTournament(mapper)
}

private fun TeamStatFragment.LastFive.buildTournament(mapper: MatchEntityDataMapper): LastFiveDomain =
    LastFiveDomain(match = mapper.mapSingle(match))
