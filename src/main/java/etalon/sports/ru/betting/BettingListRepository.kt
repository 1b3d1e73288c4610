/*
 * Loads the betting list through an Apollo GraphQL query as an RxJava Single, maps the nested
 * bookmakers with BookmakerItemMapper, then maps the result with DetailMapper. Query failures and
 * missing data are logged and turned into an empty list before the final mapping, so a failed load
 * still yields a list.
 */
package etalon.sports.ru.betting

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.BettingListQuery
import etalon.sports.ru.extension.checkErrorRequest
import etalon.sports.ru.extension.logError
import io.reactivex.Single
import app.mapping.BookmakerItemMapper
import app.mapping.DetailMapper
import model.BettingMatchModel

class BettingListRepository(
    private val apollo: ApolloClient,
    private val bettingEntityMapper: BookmakerItemMapper,
    private val bookmakerMapper: DetailMapper
) : BettingRepository {

    /**
     * singleOrError fails unless the query observable emits exactly one response, and that failure
     * also goes to the fallback. The final map runs on the fallback's empty list too.
     */
    override fun getBettingList(): Single<List<BettingMatchModel>> =
        apollo.rxQuery(BettingListQuery())
            .singleOrError()
            .flatMap { mapResponseToEntities(it) }
            .onErrorResumeNext { fallbackOnError(it) }
            .map {
                bookmakerMapper.mapList(it)
            }

    /**
     * checkErrorRequest sees the whole response first. If data, bettingQueries, bookmakersList or
     * bookmakers is null, the result is a Single error whose message comes from getResponseStatus.
     */
    private fun mapResponseToEntities(response: Response<BettingListQuery.Data>) =
        response
            .also { it.checkErrorRequest() }
            .data
            ?.bettingQueries
            ?.bookmakersList
            ?.bookmakers
            ?.let { bettingEntityMapper.mapList(it) }?.let { Single.just(it) }
            ?: Single.error(NullPointerException(getResponseStatus(response)))


    /**
     * This is generic so it fits the element type that flatMap produces. Logging is the only trace
     * left once the error is replaced.
     */
    private fun <T> fallbackOnError(error: Throwable): Single<List<T>> {
        error.logError()
        return Single.just(emptyList())
    }

    // Describes which level of the response is missing, followed by the full response.
    private fun getResponseStatus(response: Response<BettingListQuery.Data>): String =
        StringBuilder().apply {
            appendLine("data is null = ${response.data != null}")
            appendLine("bettingQueries is null = ${response.data?.bettingQueries != null}")
            appendLine("bookmakersList is null = ${response.data?.bettingQueries?.bookmakersList != null}")
            appendLine("bookmakers is null = ${response.data?.bettingQueries?.bookmakersList?.bookmakers != null}")
            appendLine("full response:\n $response")
        }.toString()
}
