/*
 * Abstraction for getting a team's seasons as one asynchronous result.
 */
package app.season.repository

import app.statistic.model.StatisticTeamSeasonModel
import io.reactivex.Single

interface TeamSeasonSource {

    fun getTeamSeasons(): Single<List<StatisticTeamSeasonModel>>
}
