/*
 * Builds a LineupPlayer from a full player fragment. The id and names are copied, the avatar goes
 * through LogoMapper and the position goes through parsePosition.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import etalon.sports.ru.match.other.parsePosition
import lineup.LineupPlayer

private fun StatPlayerFullFragment.buildTeamModel(
    logoMapper: LogoMapper,
    careersMapper: TeamCareerMapper
): LineupPlayer {
    // A null careers list becomes empty and null entries are removed before TeamCareerMapper maps
    // the rest.
    return LineupPlayer(
        id,
        firstName,
        lastName,
        avatar.let(logoMapper::mapValue),
        parsePosition(position),
        careersMapper.mapList(careers.orEmpty().filterNotNull())
    )
}

fun StatPlayerFullFragment.toTeamModel(
    logoMapper: LogoMapper,
    careersMapper: TeamCareerMapper
): LineupPlayer {
    return buildTeamModel(logoMapper, careersMapper)
}
