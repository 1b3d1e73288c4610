/*
 * Exercises objects the app sets up at launch, fetched from Koin's GlobalContext. It covers the
 * Api client's path and headers against a MockWebServer, mapping error codes to exceptions, remote
 * config defaults, privacy acceptance, and screen-tracking deduplication. The Api test binds its
 * server to gatewayPort so the client's requests land there. Tests write the app_preferences keys
 * they depend on through the shared prefs handle.
 */
package etalon.sports.ru.core

import android.content.Context
import com.google.gson.JsonObject
import etalon.sports.ru.AppRunner
import etalon.sports.ru.gatewayPort
import android.app.Activity
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsTracker2
import etalon.sports.ru.api.Api
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ErrorCode
import etalon.sports.ru.api.error.PermissionErrorException
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.api.error.UnknownException
import etalon.sports.ru.api.error.createException
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.handleResponseErrors
import etalon.sports.ru.privacy.PrivacyState
import network.ApiError
import network.ApiResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import request.GraphQLBody

/** Core jobs reached through the app as the manifest starts it (initializers, Koin modules). */
@RunWith(AppRunner::class)
class CoreJobsTest {
    /**
     * This is the same SharedPreferences file the app reads, so values written here reach the
     * Koin-provided objects, and privacy_is_accept can be read back.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @Test
    fun apiRequestsCarryTeamLanguageAndSession() {
        val server = MockWebServer()
        // One queued response answers the single request; takeRequest later returns that request
        // for inspection.
        server.enqueue(MockResponse().setBody("{\"data\":{}}"))
        server.start(gatewayPort)
        // With team_endpoint "bvb" and lang "en" the path becomes /graphql/bvb/en/, and
        // session_token "token-1" becomes the X-Auth-Token header.
        prefs.edit().putString("team_endpoint", "bvb")
            .putString("lang", "en").putString("session_token", "token-1").commit()

        // blockingGet waits for the response, so the request has been recorded before takeRequest
        // reads it.
        GlobalContext.get().get<Api>().request(GraphQLBody("{ me { id } }")).blockingGet()

        val request = server.takeRequest()
        assertEquals("/graphql/bvb/en/", request.path)
        assertEquals("token-1", request.getHeader("X-Auth-Token"))
        // Only the prefix is checked; whatever follows "Android;3.3.2;" in User-Agent is not
        // asserted.
        assertTrue(request.getHeader("User-Agent")!!.startsWith("Android;3.3.2;"))
        assertTrue(request.body.readUtf8().contains("me { id }"))
        server.shutdown()
    }

    @Test
    fun serverErrorsBecomeExceptionsByCode() {
        assertTrue(createException(ErrorCode.UNAUTHENTICATED) is UnauthenticatedErrorException)
        assertTrue(createException(ErrorCode.PERMISSION_DENIED, "no") is PermissionErrorException)
        assertTrue(createException(ErrorCode.ALREADY_EXISTS, "twice") is AlreadyExistsErrorException)
        // With no code, a message yields StringException and no message at all yields
        // UnknownException.
        assertTrue(createException(null, "text") is StringException)
        assertTrue(createException(null) is UnknownException)

        val error = ApiError("denied", ApiError.Details(ErrorCode.PERMISSION_DENIED))
        // Without data the first error is thrown; with data it is only reported.
        val thrown = runCatching { ApiResponse<JsonObject>(null, listOf(error)).handleResponseErrors() }.exceptionOrNull()
        assertTrue(thrown is PermissionErrorException)
        // Nothing catches an exception here, so the test fails if this call throws.
        ApiResponse(JsonObject(), listOf(error)).handleResponseErrors()
    }

    @Test
    fun remoteConfigDefaultsGiveTheMainTabs() {
        // The whole comma-separated string is compared, so both the order and the spelling of the
        // tab ids matter.
        assertEquals("news_list,match_list,chat,team,user", RemoteConfigManager.getTabs())
        assertTrue(RemoteConfigManager.isFeedEnabled)
        assertFalse(RemoteConfigManager.isThreadMode)
    }

    @Test
    fun privacyIsPendingUntilAccepted() {
        val privacy = GlobalContext.get().get<PrivacyState>()
        assertTrue(privacy.observeMainPrivacyPending().blockingGet())
        assertTrue(privacy.observeChatPrivacyPending().blockingGet())
        // Accepting main and chat leaves blogs still pending and stores privacy_is_accept as true
        // in app_preferences.
        privacy.acceptMainAndChatPrivacy().blockingAwait()
        assertFalse(privacy.observeMainPrivacyPending().blockingGet())
        assertFalse(privacy.observeChatPrivacyPending().blockingGet())
        assertTrue(privacy.observeBlogsPrivacyPending().blockingGet())
        assertTrue(prefs.getBoolean("privacy_is_accept", false))
    }

    @Test
    fun aScreenIsTrackedOnceUntilAnotherComes() {
        val analytics = GlobalContext.get().get<Analytics>()
        val seen = mutableListOf<Map<String, Any?>>()
        analytics.setScreenListener(object : AnalyticsTracker2 {
            override fun track(params: Map<String, Any?>, activity: Activity?) {
                seen += params
            }
        })
        // The second identical news/list map equals the current screen and is not passed on. The
        // match map differs, so the listener receives it and it becomes the current screen.
        analytics.trackScreen(mapOf("news" to "list"), null)
        analytics.trackScreen(mapOf("news" to "list"), null)
        analytics.trackScreen(mapOf("match" to "42"), null)
        assertEquals(listOf(mapOf("news" to "list"), mapOf("match" to "42")), seen)
        assertEquals(mapOf("match" to "42"), analytics.getCurrentScreen())
    }
}
