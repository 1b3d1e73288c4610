/*
 * Converts a player's career fragment into a Career through toCareerModel, mapping the team with
 * PlayerMapper2.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import app.mapper.BaseMapper
import lineup.Career

class TeamCareerMapper(
    private val teamCareerMapper: PlayerMapper2
) : BaseMapper<StatPlayerFullFragment.Career, Career>() {

    override fun map(input: StatPlayerFullFragment.Career?): Career? = input?.toCareerModel(teamCareerMapper)
}
