package etalon.sports.ru.team.db

import io.reactivex.v_2
import t8.TeamStatistic

/**
 * Implemented by TeamDatabase.teamDao(); teamModule exposes that instance as a singleton.
 */
interface TeamDao {

    fun saveTeam(team: TeamStatistic)

    fun fetchTeam(teamId: String): v_2<TeamStatistic>
}
