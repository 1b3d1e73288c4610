/*
 * Fetches a team's season statistics over GraphQL, stores each successful result through the DAO,
 * and serves the stored copy when the network path fails. getStatisticTeamSeason chains the
 * network query into handleNetworkResponse and, on any error, switches to the local DAO load.
 */
package app.season.repository

import app.mapper.tournament.SeasonMapper
import app.model.statistics.StatisticTeamEntity
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.StatTeamQuery
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.season.db.SeasonDao
import io.reactivex.Single
import io.reactivex.SingleSource

class SeasonRepository(
    private val dao: SeasonDao,
    private val apolloClient: ApolloClient,
    private val statTeamEntityMapper: SeasonMapper,
) {

    /**
     * Runs the GraphQL error handling first, then maps and saves the team before emitting it;
     * absent team data becomes an error, which sends the caller to the local copy.
     */
    private fun handleNetworkResponse(seasonRepository : SeasonRepository, response: Response<StatTeamQuery.Data>): SingleSource<StatisticTeamEntity> {
        response.handleGraphQlErrors()

        val team = response.data?.statTeam?.fragments?.statTeamFragment
        return if (team != null) {
            val entity = seasonRepository.statTeamEntityMapper.mapNotNull(team)
            seasonRepository.dao.saveSeason(entity)
            Single.just(entity)
        } else {
            Single.error(NullPointerException("getStatisticTeamSeasonNetwork"))
        }
    }

    /**
     * The error is ignored, so every failure leads to the same local load.
     */
    private fun fallbackToLocal(seasonRepository : SeasonRepository, teamId: String, error: Throwable): SingleSource<StatisticTeamEntity> {
      return seasonRepository.getStatisticTeamSeasonLocal(teamId)
    }

    private fun getStatisticTeamSeasonLocal(teamId: String): Single<StatisticTeamEntity> =
        dao.loadSeason(teamId)


    private fun getStatisticTeamSeasonNetwork(teamId: String): Single<StatisticTeamEntity> {
        // singleOrError turns an empty or multi-item query stream into an error.
        return apolloClient
            .rxQuery(StatTeamQuery(teamId))
            .singleOrError()
            .flatMap { handleNetworkResponse(this, it) }
    }

    fun getStatisticTeamSeason(teamId: String): Single<StatisticTeamEntity> {
        // Falls back to the stored season when the network request fails
        return getStatisticTeamSeasonNetwork(teamId).onErrorResumeNext {
            fallbackToLocal(this, teamId, it)
        }

    }


}
