/*
 * Loads a team's season statistics by id as an RxJava Single, and saves them.
 */
package etalon.sports.ru.season.db

import io.reactivex.Single
import app.model.statistics.StatisticTeamEntity

interface SeasonDao {

    fun loadSeason(id: String): Single<StatisticTeamEntity>

    fun saveSeason(team: StatisticTeamEntity?)
}
