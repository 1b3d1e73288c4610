/*
 * Loads, updates and caches the signed-in user's profile over GraphQL, and fetches notifications
 * and image upload links. Apollo responses go through handleGraphQlErrors before their data is
 * read, while Api calls return raw JSON that Gson parses into response types. getCurrentUser and
 * updateUser both hand the mapped entity to saveUserInfo, which stores the user as JSON and its id
 * in preferences. getCachedUser and getNotifications read those stored values back, so they rely
 * on an earlier successful load or update.
 */
package etalon.sports.ru.user.ui.authorized

import activity.ActivityItem
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import com.google.gson.Gson
import etalon.sports.ru.CurrentUserAuthorizedQuery
import etalon.sports.ru.UpdateUserMutation
import etalon.sports.ru.UserMarkEventsWatchedFromMutation
import etalon.sports.ru.UserNotificationQuery
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.api.Api
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.type.LocationInput
import etalon.sports.ru.type.UserProfileInput
import etalon.sports.ru.user.api.UserQuery
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.preference.StringPreferenceFactory
import request.GraphQLBody
import imageresponse.ImageResponse
import imageresponse.LinkImageResponse
import io.reactivex.Completable
import io.reactivex.Single
import app.feed.mapping.ItemModelMapper
import okhttp3.MultipartBody
import app.user.entity.UserAuthorizedEntity
import app.mapper.user.UserAuthorizedEntityDataMapper
import app.mapper.user.UserAuthorizedModelMapper

/**
 * The user and userId properties are delegated to the two preference factories, so reading or
 * assigning them goes to persistent storage.
 */
class UserAuthorizedRepository(private val api: Api,
                               private val apolloClient: ApolloClient,
                               private val gson: Gson,
                               private val mapper: ItemModelMapper,
                               private val userAuthorizedModelMapper: UserAuthorizedModelMapper,
                               private val userAuthorizedEntityMapper: UserAuthorizedEntityDataMapper,
                               private val analytics: Analytics,
                               authPreferences: StringPreferenceFactory,
                               mainPreferences: Preferences) {
    // Cached user serialized as JSON
    private var user by authPreferences.stringNullablePreference("user")
    /**
     * Stays an empty string until saveUserInfo runs, and getNotifications queries with whatever
     * value is stored.
     */
    private var userId by mainPreferences.stringProperty("user_id", "")


    fun getCachedUser(): Single<UserAuthorizedEntity> {
        // If nothing is cached, Gson returns null and fromCallable turns the null into a
        // NullPointerException error.
        return Single.fromCallable { gson.fromJson(user, UserAuthorizedEntity::class.java) }
    }

    fun getCurrentUser(): Single<UserAuthorizedEntity> {
        // singleOrError fails the Single if the query stream ends without an item or emits more
        // than one.
        return apolloClient.rxQuery(CurrentUserAuthorizedQuery())
                .singleOrError()
                .flatMap {
                    // Because this runs inside flatMap, anything it throws becomes the Single's
                    // error.
                    it.handleGraphQlErrors()
                    val user = it.data?.currentUser?.fragments?.userAuthFragment
                    // apply runs saveUserInfo as a side effect and still yields the entity, so the
                    // cache is written before the Single emits.
                    if (user != null) Single.just(userAuthorizedEntityMapper.mapNotNull(user).apply(::saveUserInfo))
                    else Single.error(NullPointerException("getAuthorizedUserFromNetwork"))
                }
    }


    fun getNotifications(): Single<List<ActivityItem>> {
        // userId is read when this method is called, not at subscription. A missing event list
        // maps to an empty list, and filterNotNull drops items the mapper could not convert.
        return apolloClient.rxQuery(UserNotificationQuery(userId))
                .singleOrError()
                .doOnSuccess { it.handleGraphQlErrors() }
                .map { mapper.mapList(it.data?.userNotificationQueries?.listOfRecentEvents.orEmpty()).filterNotNull() }
    }

    fun uploadAvatar(body: MultipartBody.Part, url: String): Single<ImageResponse> {
        return api.uploadAvatar(body, url)
                .map { gson.fromJson(it, ImageResponse::class.java) }
    }

    fun getLinkForLoadImage(): Single<LinkImageResponse> {
        return api.request(GraphQLBody(UserQuery.buildQuery()))
                .map { gson.fromJson(it, LinkImageResponse::class.java) }
    }

    fun markEventsWatched(eventId: String): Completable {
        // ignoreElement discards the response data, but an exception thrown in doOnSuccess still
        // fails the Completable.
        return apolloClient.rxMutate(UserMarkEventsWatchedFromMutation(eventId))
                .doOnSuccess { it.handleGraphQlErrors() }
                .ignoreElement()
    }

    fun updateUser(userId: String, name: String?, country: CountryModel?, bio: String?, avatar: String?): Single<UserAuthorizedModel> {
        return apolloClient.rxMutate(
                UpdateUserMutation(
                        userId = userId,
                        profile = UserProfileInput(
                                Input.optional(name),
                                Input.optional(avatar),
                                Input.optional(bio),
                                // Location is sent only when the country has a code
                                Input.optional(
                                        LocationInput(countryCode = Input.optional(country?.iso2))
                                                .takeIf { country?.iso2 != null }
                                )
                        )
                )
        )
                .flatMap {
                    it.handleGraphQlErrors()
                    val userAuth = it.data?.updateUserProfile?.fragments?.userAuthFragment
                    // Unlike getCurrentUser, the cache is written in a separate doOnSuccess after
                    // the null check, and then the entity is converted to a model for the caller.
                    if (userAuth != null) Single.just(userAuthorizedEntityMapper.mapNotNull(userAuth))
                    else Single.error(NullPointerException("updateUser"))
                }
                .doOnSuccess { saveUserInfo(it) }
                .map(userAuthorizedModelMapper::map)
    }

    /**
     * A null entity is ignored. Otherwise the JSON is stored first, then the id, and only then are
     * analytics properties sent.
     */
    private fun saveUserInfo(it: UserAuthorizedEntity?) {
        if (it != null) {
            user = gson.toJson(it)
            userId = it.id
            analytics.sendProperties()
        }
    }
}
