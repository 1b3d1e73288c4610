package mapper

import app.mapper.BaseMapper
import app.mapper.TeamMatchDataMapper
import etalon.sports.ru.fragment.StatTeamChildFragment
import summary.TeamInfo

/** A team of a summary match or of its round: id, name, logo, kit and form (the fragment holds no type). */
class TeamSummaryMapper(private val teamMapper: TeamMatchDataMapper) : BaseMapper<StatTeamChildFragment, TeamInfo>() {
    override fun map(model: StatTeamChildFragment?): TeamInfo? =
        teamMapper.map(model)?.let { TeamInfo(it.id, it.name, it.logo, it.kit, it.lastFive, null) }

    fun mapStatTeam(input: StatTeamChildFragment?): TeamInfo? = map(input)
}
