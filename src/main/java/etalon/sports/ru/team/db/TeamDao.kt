/*
 * Declares saving a TeamStatistic and fetching one by id as a Single.
 */
package etalon.sports.ru.team.db

import io.reactivex.Single
import domain.TeamStatistic

interface TeamDao {

    fun saveTeam(team: TeamStatistic)

    fun fetchTeam(teamId: String): Single<TeamStatistic>
}
