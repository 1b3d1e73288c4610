/*
 * Sends feedback as a GraphQL mutation over Apollo and reads the logged-in user from a stored JSON
 * string preference.
 */
package etalon.sports.ru.experimental.rateapp

import app.user.entity.UserAuthorizedEntity
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rx
import com.google.gson.Gson
import etalon.sports.ru.RateAppMutation
import etalon.sports.ru.extension.checkErrorRequest
import etalon.sports.ru.user.preference.StringPreferenceFactory
import io.reactivex.Single

class RateAppRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val gson: Gson,
    authPrefer: StringPreferenceFactory
) : RateAppRepository {
    /**
     * Nullable JSON of the authorized user, deserialized again on every getRateAppModel call.
     */
    private val user: String? by authPrefer.stringNullablePreference(key = "user")

    private fun parseRateResponse(response: Response<RateAppMutation.Data>): Boolean {
        response.checkErrorRequest()
        // A missing data or createSoup node counts as false, the same as an explicit failure.
        return response.data?.createSoup?.success == true
    }

    override fun sendRateApp(feedback: String): Single<Boolean> {
        return apolloClient
            .mutate(RateAppMutation(feedback))
            .rx()
            .singleOrError()
            .map(::parseRateResponse)
    }

    override fun getRateAppModel(): UserAuthorizedEntity? {
        return gson.fromJson(user, UserAuthorizedEntity::class.java)
    }
}
