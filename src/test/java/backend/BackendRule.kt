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
        backend = Backend().start(tickSeconds = 0)
        var gateway by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("gateway", "")
        gateway = backend.url
    }

    override fun after() = backend.stop()
}
