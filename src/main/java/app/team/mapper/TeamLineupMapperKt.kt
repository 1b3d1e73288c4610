/*
 * Builds one formation line group, named after the line, with its mapped players.
 */
package app.team.mapper

import etalon.sports.ru.fragment.LineupPositionLineFragment
import lineup.LineupGroup

fun mapTeamLineup(fragment: LineupPositionLineFragment, lineupMapper: PlayerMapper) = buildTeamLineup(fragment, lineupMapper)

/**
 * A null items list leaves players null rather than empty.
 */
private fun buildTeamLineup(fragment: LineupPositionLineFragment, lineupMapper: PlayerMapper) = LineupGroup(
    name = fragment.lineName,
    players = fragment.items?.map { lineupMapper.map(it?.fragments?.lineupObjectFragment) }
)
