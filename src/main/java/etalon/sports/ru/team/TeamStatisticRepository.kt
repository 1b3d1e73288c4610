package etalon.sports.ru.team

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rx
import entity.StatisticTeamEntity
import etalon.sports.ru.TeamStatisticQuery
import etalon.sports.ru.extension.checkErrorRequest
import etalon.sports.ru.team.db.TeamDao
import io.reactivex.Single
import app.mapper4.TournamentEntityDataMapper

class TeamStatisticRepository(
    private val apolloClient: ApolloClient,
    private val teamDao: TeamDao,
    private val entityMapper: TournamentEntityDataMapper
) {

    /**
     * Emits fresh data paired with null. On any failure it emits the cached entity paired with
     * that error, and fails only if the cache lookup fails too.
     */
    fun getTeamStatistic(teamId: String): Single<Pair<StatisticTeamEntity, Throwable?>> {
        return apolloClient.query(TeamStatisticQuery(teamId))
            .rx()
            .singleOrError()
            .flatMap(::mapResponse)
            .doOnSuccess(::saveStatistic)
            .onErrorResumeNext { error ->
                getCachedStatistic(teamId, error)
            }
    }

    private fun mapResponse(response: Response<TeamStatisticQuery.Data>): Single<Pair<StatisticTeamEntity, Throwable?>> {
        response.checkErrorRequest()
        val statistic = entityMapper.map(response.data?.stat_team?.fragments?.teamStatFragment)
        // A null mapping is turned into an error so that the cached statistic is used instead.
        return if (statistic == null) Single.error(NullPointerException()) else Single.just(statistic to null)
    }

    private fun saveStatistic(statistic: Pair<StatisticTeamEntity, Throwable?>) {
        teamDao.insertStatisticTeam(statistic.first)
    }

    // Falls back to the cached statistic, passing the network error along
    private fun getCachedStatistic(teamId: String, error: Throwable): Single<Pair<StatisticTeamEntity, Throwable>> {
        return teamDao.getStatisticTeam(teamId).map { it.toError(error) }
    }

    private fun StatisticTeamEntity.toError(throwable: Throwable): Pair<StatisticTeamEntity, Throwable> = this to throwable
}
