package app.team.mapper

import etalon.sports.ru.fragment.LineupStatTeamMatchFragment
import lineup.Formation
import lineup.MatchLineupModel
import lineup.MatchTeamModel

fun mapMatchLineup(fragment: LineupStatTeamMatchFragment, lineupMapper: PlayerMapper, lineupPositionMapper: TeamLineupMapper) =
    buildMatchLineup(fragment, lineupMapper, lineupPositionMapper)

/**
 * Missing team name, city or formation title become empty strings. Null lineups leave lines null,
 * but null positions or entries give an empty formation list.
 */
private fun buildMatchLineup(fragment: LineupStatTeamMatchFragment, lineupMapper: PlayerMapper, lineupPositionMapper: TeamLineupMapper) = MatchLineupModel(
    team = MatchTeamModel(
        teamName = fragment.teamInfo?.name ?: "",
        city = fragment.teamInfo?.city ?: ""
    ),
    lines = fragment.lineups?.map {
        lineupMapper.convert(it?.fragments?.lineupObjectFragment)
    },
    formation = Formation(
        title = fragment.positions?.title ?: "",
        lines = fragment.positions?.entries?.map { lineupPositionMapper.convert(it?.fragments?.lineupPositionLine) } ?: listOf()
    )
)
