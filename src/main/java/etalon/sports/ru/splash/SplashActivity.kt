package etalon.sports.ru.splash

import android.content.Intent
import android.os.Bundle
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.splash.module.splashModule
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * The launcher: shows the club logo while the device is pinged, then opens the main screen
 * (whether the ping succeeded or not).
 */
class SplashActivity : BaseActivity(), SplashScreenView {

    private val screenRouter: ScreenIntentFactory by inject()

    private lateinit var presenter: SplashView

    /** The app's sessions: one each time the launcher opens it (the rate-app card, ads and local notifications read it). */
    private var countSessions by preferences.intProperty("count_sessions", 0)

    override fun getStartupTasks(): List<Module> = listOf(splashModule)

    override fun getLayoutRes(): Int = SplashLayoutRes.layoutId

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) countSessions++
        presenter = get { parametersOf(this) }
        presenter.navigateToScreen(SCREEN)
    }

    override fun openMainScreen() {
        // The main screen is what IntentRouter.getBlogIntent opens; with remote config's update
        // entry (warning_popup) it goes through the update gate first, as the pushes do.
        presenter.launchIntent {
            screenRouter.getBlogIntent().let { if (RemoteConfigManager.hasBundleId()) screenRouter.getForwardIntent(it) else it }
        }
    }

    override fun navigateTo(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    private companion object {
        /** The screen the ping reports: the one the splash hands on to. */
        const val SCREEN = "main"
    }
}
