/*
 * Fetches countries and user profiles with Apollo GraphQL queries as single-result Rx streams and
 * maps their fragments to entities. It also reads the signed-in user back from a JSON string
 * preference with Gson. GraphQL errors in a response go through handleGraphQlErrors before the
 * data is mapped.
 */
package etalon.sports.ru.user

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxQuery
import com.google.gson.Gson
import common.CountryEntity
import app.user.entity.UserAuthorizedEntity
import etalon.sports.ru.CountryQuery
import etalon.sports.ru.UserProfileQuery
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.user.preference.StringPreferenceFactory
import io.reactivex.Single
import app.mapper.user.CountryDataMapper
import app.mapper.user.UserAuthorizedEntityDataMapper

class UserRepository(
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val userAuthorizedEntityMapper: UserAuthorizedEntityDataMapper,
    private val countryEntityMapper: CountryDataMapper,
    authPreferences: StringPreferenceFactory,
) {
    /**
     * Delegated preference under the key "user"; it is read on each getStoredUser call and holds
     * the user as JSON or null.
     */
    private val user by authPreferences.stringNullablePreference("user")

    fun getCountryList(): Single<List<CountryEntity>> {
        return apolloClient
            .rxQuery(CountryQuery())
            .singleOrError()
            .doOnSuccess { it.checkErrors() }
            .map { it.extractCountries() }
            .map { it.mapCountries() }
    }

    fun getStoredUser(): UserAuthorizedEntity? {
        return gson.fromJson(user, UserAuthorizedEntity::class.java)
    }

    fun getUserByIdApollo(userId: String): Single<UserAuthorizedEntity> {
        return apolloClient
            .rxQuery(UserProfileQuery(userId))
            .singleOrError()
            .map { it.mapCurrentUser() }
    }

    private fun Response<*>.checkErrors() {
        handleGraphQlErrors()
    }

    private fun Response<CountryQuery.CountryData>.extractCountries(): List<CountryQuery.ActiveCountry?>? {
        return data?.stat_countryActiveList
    }

    private fun List<CountryQuery.ActiveCountry?>?.mapCountries(): List<CountryEntity> {
        // Forces the list non-null, so a response without stat_countryActiveList fails the Single;
        // entries the mapper turns into null are dropped.
        return this!!.mapNotNull { countryEntityMapper.map(it?.fragments?.countryFragment) }
    }

    private fun Response<UserProfileQuery.Data>.mapCurrentUser(): UserAuthorizedEntity {
        handleGraphQlErrors()
        // A missing user fragment or a null mapping throws here, failing the Single instead of
        // emitting null.
        return userAuthorizedEntityMapper.map(data?.userQueries?.user?.fragments?.userAuthFragment)!!
    }
}
