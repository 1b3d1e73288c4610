package backend

import etalon.sports.ru.preference.AppPreferences
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * For tests under Robolectric: the stand-in backend on a free local port (its live matches stand
 * still until [Backend.tick]), and the app's gateway setting pointing at it.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = Backend().start(etalon.sports.ru.gatewayPort, tickSeconds = 0)
        var gateway by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("gateway", "")
        gateway = backend.url
    }

    /** Signs the app in as the data's user with this Google account: the session token goes where the clients read it. */
    fun signIn(googleToken: String) {
        @Suppress("UNCHECKED_CAST")
        val data = backend.execute("mutation { googleSignin(authToken: \"$googleToken\", deviceId: \"test\") { session { token } } }", null, null, null)["data"] as Map<String, Map<String, Map<String, String>>>
        var token by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("session_token", "")
        token = data["googleSignin"]!!["session"]!!["token"]!!
    }

    override fun after() = backend.stop()
}
