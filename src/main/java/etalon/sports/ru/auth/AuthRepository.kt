/*
 * Signs in and out through the GraphQL API and Firebase, and keeps the resulting session in
 * preferences. Each social sign-in sends the provider token with the stored device id. It parses
 * the raw JSON into ApiResponse, checks it for server errors and requires a session. It then saves
 * that session and emits the session's user. Logout clears the stored user, user id, token and
 * privacy flags, unless the server could not be reached.
 */
package etalon.sports.ru.auth

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.user.entity.UserAuthorizedEntity
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.api.Api
import etalon.sports.ru.auth.api.AuthApi
import etalon.sports.ru.auth.api.SignInPayload
import etalon.sports.ru.extension.handleResponseErrors
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.user.preference.StringPreferenceFactory
import io.reactivex.Completable
import io.reactivex.Single
import request.GraphQLBody
import network.ApiResponse
import app.auth.model.UserSession
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthRepository(private val api: Api, private val gson: Gson, private val analytics: Analytics, authPref: StringPreferenceFactory, private val mainPreferences: Preferences) {
    /**
     * These delegated properties read and write the named preference keys, so the assignments in
     * saveUserInfo and clearUserInfo go straight to the stores.
     */
    private var user: String? by authPref.stringNullablePreference("user")
    private var userId: String by mainPreferences.stringProperty("user_id", "")
    private var sessionToken: String by mainPreferences.stringProperty("session_token", "")
    private val deviceId: String by mainPreferences.stringProperty("device_id", "")

    fun firebaseAuthToken(): Single<String> {
        // Forces a token refresh. With nobody signed in, currentUser is null, the whole chain is
        // null, and the elvis emits IllegalStateException. A successful result with a null token
        // emits IllegalArgumentException.
        return Single.create { emitter ->
            val tokenTask = FirebaseAuth.getInstance().currentUser?.getIdToken(true)
            tokenTask
                ?.addOnSuccessListener {
                    it.token?.let { token ->
                        emitter.onSuccess(token)
                    } ?: kotlin.run {
                        emitter.onError(IllegalArgumentException("Token cannot be null"))
                    }
                }
                ?.addOnFailureListener {
                    emitter.onError(it)
                } ?: emitter.onError(IllegalStateException("No signed in user"))
        }

    }

    /**
     * Any exception that handleResponseErrors throws in doOnSuccess ends the Single with that
     * error before any session is looked up.
     */
    fun firebaseSignIn(idToken: String, signInType: SignInType): Single<UserAuthorizedEntity> =
        api.request(
            GraphQLBody(
                AuthApi.firebaseSignIn(idToken, signInType)
            )
        ).map { gson.fromJson<ApiResponse<SignInPayload>>(it, object : TypeToken<ApiResponse<SignInPayload>>() {}.type) }
            .doOnSuccess { it.handleResponseErrors() }
            .flatMap {
                // A response missing data, the payload or the session becomes a
                // NullPointerException whose message names the operation.
                it.data?.firebaseSignin?.session?.let { session -> Single.just(session) }
                    ?: Single.error(NullPointerException("firebaseSignIn"))
            }
            .doOnSuccess(this::saveUserInfo)
            .map { it.user!! }

    fun googleSignIn(authToken: String): Single<UserAuthorizedEntity> =
        api.request(GraphQLBody(AuthApi.googleSignIn(authToken, deviceId)))
            .map { gson.fromJson<ApiResponse<SignInPayload>>(it, object : TypeToken<ApiResponse<SignInPayload>>() {}.type) }
            .doOnSuccess { it.handleResponseErrors() }
            .flatMap {
                it.data?.googleSignin?.session?.let { session -> Single.just(session) }
                    ?: Single.error(NullPointerException("googleSignIn"))

            }
            .doOnSuccess(this::saveUserInfo)
            .map { it.user!! }

    /**
     * On an unknown host or a timeout the stored session is kept, and every other error clears it.
     * Either way, the error still reaches the subscriber.
     */
    fun logOut(): Completable =
        api.requestCompletable(GraphQLBody(AuthApi.logOut()))
            .doOnComplete(this::clearUserInfo)
            .doOnError {
                // Keep the local session when the server could not be reached
                if (it is UnknownHostException || it is SocketTimeoutException) return@doOnError
                clearUserInfo()
            }

    /**
     * Stores the user as JSON along with its id and token. A missing id or token becomes an empty
     * string, and a null session changes nothing.
     */
    private fun saveUserInfo(session: UserSession?) {
        session?.let {
            user = gson.toJson(it.user)
            userId = it.user?.id.orEmpty()
            sessionToken = it.token.orEmpty()
            analytics.sendProperties()
        }
    }

    private fun clearUserInfo() {
        user = null
        userId = ""
        sessionToken = ""
        // The privacy acceptance flags are reset together with the session data.
        mainPreferences.putBoolean("privacy_is_accept", false)
        mainPreferences.putBoolean("chats_privacy_is_accept", false)
        mainPreferences.putBoolean("blogs_privacy_is_accept", false)
    }

    fun facebookSignIn(authToken: String): Single<UserAuthorizedEntity> =
        api.request(GraphQLBody(AuthApi.facebookSignIn(authToken, deviceId)))
            .map { gson.fromJson<ApiResponse<SignInPayload>>(it, object : TypeToken<ApiResponse<SignInPayload>>() {}.type) }
            .doOnSuccess { it.handleResponseErrors() }
            .flatMap {
                it.data?.facebookSignin?.session?.let { session -> Single.just(session) }
                    ?: Single.error(NullPointerException("facebookSignIn"))
            }
            .doOnSuccess(this::saveUserInfo)
            .map { it.user!! }
}
