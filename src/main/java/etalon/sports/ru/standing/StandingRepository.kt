/*
 * Fetches a season's standing over GraphQL, falling back to the locally stored copy when the
 * request fails, and stores whatever it returns. The emitted pair holds the entity plus null after
 * a network success, or the original error when the stored copy is served. The local copy is
 * looked up by season id only, so the group name affects only the network query.
 */
package etalon.sports.ru.standing

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxQuery
import app.model.standings.TeamStandingEntity
import etalon.sports.ru.StandingGetByIdQuery
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.standing.db.StandingStore
import io.reactivex.Single
import app.standing.mapper.LineMapper

class StandingRepository(private val dao: StandingStore,
                         private val apolloClient: ApolloClient,
                         private val teamStandingMapper: LineMapper) {

    fun getStandingBySeasonsId(seasonId: String,
                                groupName: String): Single<Pair<TeamStandingEntity, Throwable?>> {
        // Any failure of the network chain, including a GraphQL error check that throws, an empty
        // season list or a null mapping, triggers the fallback. Saving runs after it, so a copy
        // read from the database is written back too.
        return getStandingBySeasonsIdNetwork(seasonId, groupName)
            .onErrorResumeNext { loadFromDbOnError(seasonId, it) }
            .doOnSuccess { saveStanding(it)}
    }


    /**
     * load data from local db
     */
    private fun loadFromDbOnError(seasonId: String, it: Throwable): Single<Pair<TeamStandingEntity, Throwable?>> {
        return Single.fromCallable { loadFromDb(seasonId, it) }
    }



    /**
     * load from local db when the network request fails; with no stored row the network error stands
     */
    private fun loadFromDb(seasonId: String, it: Throwable): Pair<TeamStandingEntity, Throwable?> {
        // Without a stored row the original request error is rethrown inside fromCallable, so the
        // Single fails with it.
        val standingEntity = getStandingBySeasonsIdDb(seasonId) ?: throw it
        return standingEntity to it
    }

    /**
     * save standing to local db
     */
    private fun saveStanding(standingPair: Pair<TeamStandingEntity, Throwable?>) {
        dao.saveStanding(standingPair.first)
    }

    private fun getStandingBySeasonsIdDb(seasonId: String): TeamStandingEntity? {
        return dao.getStanding(seasonId)
    }

    /**
     * get standing from network
     */
    private fun getStandingBySeasonsIdNetwork(seasonId: String, groupName: String): Single<Pair<TeamStandingEntity, Throwable?>> {
        return apolloClient.rxQuery(StandingGetByIdQuery(seasonId, groupName))
            .singleOrError()
            .doOnSuccess { checkErrorRequest(it) } //check for graphql errors
            .flatMap { mapNetworkResponse(it) } //mapped to backend data
    }

    private fun checkErrorRequest(it: Response<StandingGetByIdQuery.Data>) {
        it.handleGraphQlErrors()
    }

    private fun mapNetworkResponse(it: Response<StandingGetByIdQuery.Data>): Single<Pair<TeamStandingEntity, Throwable?>>? {
        // An empty stat_season list makes first() throw NoSuchElementException, while a null list
        // or field passes null to the mapper.
        val teamStanding = it.data?.stat_season?.first()?.teamStanding

        return teamStandingMapper
            .map(teamStanding)
            ?.let { standing ->
                Single.just<Pair<TeamStandingEntity, Throwable?>>(standing to null)
            } ?: Single.error(NullPointerException("getStandingBySeasonsIdNetwork"))
    }
}
