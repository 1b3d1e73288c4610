/*
 * Builds a match lineup model from a lineup fragment: team info, per-player entries from one
 * mapper, and formation lines from the other.
 */
package app.team.mapper

import etalon.sports.ru.fragment.LineupStatTeamMatchFragment
import lineup.Formation
import lineup.MatchLineupModel
import lineup.MatchTeamModel

fun mapMatchLineup(fragment: LineupStatTeamMatchFragment, lineupMapper: PlayerMapper, lineupPositionMapper: TeamLineupMapper) =
    buildMatchLineup(fragment, lineupMapper, lineupPositionMapper)

/**
 * A missing team name or city becomes an empty string, and the team type comes from the city.
 */
private fun buildMatchLineup(fragment: LineupStatTeamMatchFragment, lineupMapper: PlayerMapper, lineupPositionMapper: TeamLineupMapper) = MatchLineupModel(
    team = MatchTeamModel(
        id = fragment.teamInfo?.id,
        name = fragment.teamInfo?.name ?: "",
        type = fragment.teamInfo?.city ?: ""
    ),
    lineupList = fragment.lineups?.map {
        // A null lineups list stays null, while missing positions give an empty line list.
        lineupMapper.map(it?.fragments?.lineupObjectFragment)
    },
    formation = Formation(
        code = fragment.positions?.title ?: "",
        positionLineList = fragment.positions?.entries?.map { lineupPositionMapper.map(it?.fragments?.lineupPositionLine) } ?: listOf()
    )
)
