/*
 * A BaseMapper adapter for one side of a match. Each non-null fragment goes to
 * TeamMatchEntityMapper with the stored TeamMatchDataMapper. StatisticsEntityMapper calls it once
 * for home and once for away.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.MatchTeam
import etalon.sports.ru.fragment.StatTeamMatchFragment

class TeamMatchMapper(teamMatchEntityDataMapper: TeamMatchDataMapper) :
    BaseMapper<StatTeamMatchFragment, MatchTeam>() {

    private val teamMatchMapper = teamMatchEntityDataMapper

    override fun map(input: StatTeamMatchFragment?): MatchTeam? =
        input?.let { TeamMatchEntityMapper.map(it, teamMatchMapper) }
}
