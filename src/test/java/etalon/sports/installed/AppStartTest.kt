package etalon.sports.installed

import android.app.Activity
import android.content.Context
import etalon.sports.ru.AppRunner
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.betting.dailybonus.DailyBonusTracker
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.net.ConnectException
import java.util.concurrent.TimeUnit

/** App.onCreate in the main process, as the manifest starts it after its initializers. */
@RunWith(AppRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun appStartsInTheMainProcess() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // What App asks Koin for at session depth 4 resolves from the initializer's modules.
        GlobalContext.get().get<DailyBonusTracker>()

        // Its screen listener: every tracked screen moves the ad session depth.
        Ads.sessionDepth = 0
        GlobalContext.get().get<Analytics>().trackScreen(mapOf("news" to "list"), null)
        assertEquals(1, Ads.sessionDepth)

        // Undeliverable network errors are only logged; any other goes to the thread's handler.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val forwarded = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> forwarded += e }
        RxJavaPlugins.onError(UndeliverableException(ConnectException()))
        RxJavaPlugins.onError(UndeliverableException(IllegalStateException()))
        thread.uncaughtExceptionHandler = handler
        assertEquals(listOf(IllegalStateException::class.java), forwarded.map { it.cause!!.javaClass })

        // Going to the background reaches the app's lifecycle listeners: the ads' session timeout is
        // stored and the COLLAPSE event reaches the analytics trackers.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.pause().stop()
        val collapse = { ShadowLog.getLogsForTag("AppAnalytics").any { "collapse" in it.msg } }
        for (i in 0..100) if (!collapse()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertTrue(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).contains("timeout_session"))
        assertTrue(collapse())
    }
}
