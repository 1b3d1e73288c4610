/*
 * Converts a full player fragment into a LineupPlayer through toTeamModel, using LogoMapper for
 * the avatar and TeamCareerMapper for careers.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import app.mapper.BaseMapper
import lineup.LineupPlayer

class TeamMapper(
    private val logoMapper: LogoMapper,
    private val careersMapper: TeamCareerMapper
) : BaseMapper<StatPlayerFullFragment, LineupPlayer>() {

    override fun map(input: StatPlayerFullFragment?): LineupPlayer? = input?.toTeamModel(logoMapper, careersMapper)
}
