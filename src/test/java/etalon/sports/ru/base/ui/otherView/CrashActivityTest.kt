/*
 * Exercises CrashActivity from the CustomActivityOnCrash library. The installed uncaught-exception
 * handler launches it, its restart button starts SplashActivity, and its notify button starts a
 * chooser wrapping a SENDTO mail with the device id in the body. Without a config extra, it
 * finishes at once. The crash helper builds the screen directly with the library's config extra,
 * while the first test uses the intent the crash handler started.
 */
package etalon.sports.ru.base.ui.otherView

import android.content.Context
import android.content.Intent
import android.view.View
import cat.ereza.customactivityoncrash.config.CaocConfig
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The crash screen: an uncaught crash opens it, restart opens the splash, "notify us" mails support the device's details. */
@RunWith(AppRunner::class)
class CrashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * The extra key is the one the library reads its config from; a null config puts the key in
     * with a null value.
     */
    private fun crash(config: CaocConfig?) = Robolectric.buildActivity(
        CrashActivity::class.java,
        Intent(app, CrashActivity::class.java).putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
    ).setup().get()

    @Test
    fun aCrashOpensTheCrashScreenWhoseRestartOpensTheSplash() {
        // AppRunner refuses the exit that ends the process after the crash screen is started.
        assertThrows(SecurityException::class.java) {
            // Calling the installed handler directly stands for an uncaught crash on this thread;
            // the crash screen's intent is recorded before the refused exit throws.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
        }
        val shown = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, shown.component!!.className)

        val screen = Robolectric.buildActivity(CrashActivity::class.java, shown).setup().get()
        // Restart also ends in a refused exit, so the click throws, but the splash intent is
        // recorded first, as the next line checks.
        assertThrows(SecurityException::class.java) { screen.findViewById<View>(R.id.restartButton).performClick() }
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun notifyUsMailsSupportWithTheDeviceDetails() {
        // The device id is written straight into the app_preferences file with commit, so it is
        // stored before the screen reads it.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("device_id", "device-7").commit()
        val activity = crash(CaocConfig.Builder.create().get())

        activity.findViewById<View>(R.id.notifyButton).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload is deprecated on newer API levels; the suppression
        // covers that.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("support@mailhost.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("device-7"))
    }

    @Test
    fun withoutCrashDetailsTheScreenCloses() {
        // A null config leaves the screen nothing to show, so it finishes during setup.
        assertTrue(crash(null).isFinishing)
    }
}
