/*
 * Builds a LineupMatch from a match lineup fragment. The home and away team fragments go through
 * MatchLineupMapper and the event list goes through EventMapper.
 */
package app.team.mapper

import etalon.sports.ru.fragment.MatchLineupMatchFragment
import lineup.LineupMatch

private fun MatchLineupMatchFragment.buildSideMatchModel(
    sideMatchMapper: MatchLineupMapper,
    eventMapper: EventMapper
): LineupMatch {
    // A null event list becomes empty and null entries are dropped, so EventMapper.mapList only
    // sees real events.
    return LineupMatch(
        id,
        home?.fragments?.lineupStatTeamMatchFragment.let(sideMatchMapper::mapItem),
        away?.fragments?.lineupStatTeamMatchFragment.let(sideMatchMapper::mapItem),
        eventMapper.mapList(events?.filterNotNull().orEmpty())
    )
}

fun MatchLineupMatchFragment.toSideMatchModel(
    sideMatchMapper: MatchLineupMapper,
    eventMapper: EventMapper
): LineupMatch {
    return buildSideMatchModel(sideMatchMapper, eventMapper)
}
