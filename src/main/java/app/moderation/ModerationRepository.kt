/*
 * Sends shadow-ban and temporary-ban GraphQL mutations through Apollo and reduces each reply to a
 * Completable. For each call, singleOrError takes the one emitted response, handleGraphQlErrors
 * runs on it as a side effect, and flatMap turns the payload into success or a
 * NullPointerException error. ignoreElement then drops the boolean.
 */
package app.moderation

import app.rx.ActionConsumer
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import etalon.sports.ru.ShadowBanMutation
import etalon.sports.ru.TemporaryBanMutation
import etalon.sports.ru.api.error.ErrorServerStatus
import etalon.sports.ru.extension.handleGraphQlErrors
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

class ModerationRepository(
    private val apolloClient: ApolloClient
) {

    fun shadowBan(userId: String): Completable {

        return Rx2Apollo.from(apolloClient.mutate(ShadowBanMutation(userId)))
            .singleOrError()
            .doOnSuccess(ActionConsumer { checkShadowBanError(it) })
            .flatMap { toShadowBanResult(it) }
            .ignoreElement()
    }

    fun temporaryBan(userId: String, date: Int): Completable {

        // Besides userId and the date in seconds, the mutation always carries the same fixed text
        // as its second argument.
        return Rx2Apollo.from(apolloClient.mutate(TemporaryBanMutation(userId, "Android with love", date)))
                .singleOrError()
                .doOnSuccess(ActionConsumer { checkTemporaryBanError(it) })
                .flatMap { toTemporaryBanResult(it) }
                .ignoreElement()
    }

    private fun checkShadowBanError(response: Response<ShadowBanMutation.Data>) = response.handleGraphQlErrors()

    /**
     * The call succeeds only when shadowBan.success is exactly true; a false value or a null
     * anywhere along the path gives the error.
     */
    private fun toShadowBanResult(response: Response<ShadowBanMutation.Data>) = if (response.data?.userMutations?.shadowBan?.success == true) {
        Single.just(true)
    } else {
        Single.error(NullPointerException())
    }

    private fun checkTemporaryBanError(response: Response<TemporaryBanMutation.Data>) = response.handleGraphQlErrors()

    private fun toTemporaryBanResult(response: Response<TemporaryBanMutation.Data>): SingleSource<Boolean> {
        // The status is matched to ErrorServerStatus by name. A missing status, or a name the enum
        // lacks, makes valueOf throw, and runCatching turns that into UNKNOWN.
        val errorType = runCatching { ErrorServerStatus.valueOf(response.data?.userMutations?.temporaryBan?.status?.name ?: "") }.getOrDefault(ErrorServerStatus.UNKNOWN)

        // Only OK succeeds, so UNKNOWN and every other status become the error.
        return if (errorType == ErrorServerStatus.OK) {
            Single.just(true)
        } else {
            Single.error(NullPointerException())
        }
    }
}
