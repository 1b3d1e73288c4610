/*
 * Checks the defaults of the settings streams built on AppPreferences and that a written blog
 * badge choice is read back. Also checks that an AppLifecycle observer turns a lifecycle's start
 * and stop into shown and hidden calls on its listener.
 */
package etalon.sports.ru

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import etalon.sports.ru.preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app settings streams (StreamProvider) and the foreground/background signal (AppLifecycle). */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    @Test
    fun settingsStreamsReadDefaultsAndKeepTheBlogBadgeChoice() {
        val settings: StreamProvider = UserPreferences(AppPreferences(RuntimeEnvironment.getApplication() as Context))

        // On fresh preferences each stream returns its default value.
        assertEquals("dortmund", settings.getTeamEndpoint().blockingGet())
        assertEquals("de", settings.getAppLanguage().blockingGet())
        assertEquals(true, settings.isShowBlogBadge().blockingGet())
        // blockingAwait makes the write finish before the next read, so that read sees false.
        settings.setShowBlogBadge(false).blockingAwait()
        assertEquals(false, settings.isShowBlogBadge().blockingGet())
    }

    @Test
    fun listenersHearTheAppGoingToForegroundAndBackground() {
        val events = mutableListOf<String>()
        val appLifecycle = AppLifecycle().apply {
            addListener(object : ContentListener {
                override fun onShown() { events += "shown" }
                override fun onHidden() { events += "hidden" }
            })
        }
        // A bare LifecycleOwner whose registry the test drives by hand. The observer is added
        // before ON_START so it hears both events, in order.
        val process = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        process.registry.addObserver(appLifecycle)

        process.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(listOf("shown", "hidden"), events)
    }
}
