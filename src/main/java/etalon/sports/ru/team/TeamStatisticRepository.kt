/*
 * Fetches a team's statistic over GraphQL and stores each successful result in the local database;
 * on failure it serves the stored copy instead. Each result is paired with a Throwable: null for
 * fresh data, and the causing error for cached data, so callers can tell which one they got.
 */
package etalon.sports.ru.team

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rx
import domain.TeamStatistic
import etalon.sports.ru.TeamStatisticQuery
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.team.db.TeamDao
import io.reactivex.Single
import app.mapper4.TournamentEntityDataMapper

class TeamStatisticRepository(
    private val apolloClient: ApolloClient,
    private val teamDao: TeamDao,
    private val entityMapper: TournamentEntityDataMapper
) {

    fun getTeamStatistic(teamId: String): Single<Pair<TeamStatistic, Throwable?>> {
        return apolloClient.query(TeamStatisticQuery(teamId))
            .rx()
            .singleOrError()
            .flatMap(::mapResponse)
            .doOnSuccess(::saveStatistic)
            .onErrorResumeNext { error ->
                getCachedStatistic(teamId, error)
            }
    }

    private fun mapResponse(response: Response<TeamStatisticQuery.Data>): Single<Pair<TeamStatistic, Throwable?>> {
        response.handleGraphQlErrors()
        val statistic = entityMapper.map(response.data?.stat_team?.fragments?.teamStatFragment)
        // A null mapping result becomes an error, which onErrorResumeNext turns into a cache
        // lookup.
        return if (statistic == null) Single.error(NullPointerException()) else Single.just(statistic to null)
    }

    private fun saveStatistic(statistic: Pair<TeamStatistic, Throwable?>) {
        teamDao.saveTeam(statistic.first)
    }

    // Falls back to the cached statistic, passing the network error along
    private fun getCachedStatistic(teamId: String, error: Throwable): Single<Pair<TeamStatistic, Throwable>> {
        return teamDao.fetchTeam(teamId).map { it.toError(error) }
    }

    private fun TeamStatistic.toError(throwable: Throwable): Pair<TeamStatistic, Throwable> = this to throwable
}
