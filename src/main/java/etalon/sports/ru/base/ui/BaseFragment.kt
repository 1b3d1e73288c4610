/*
 * Base class for the app's fragments, mirroring BaseActivity. In onCreate it loads its own Koin
 * modules, then inflates the subclass layout and sends screen views and events to the injected
 * Analytics. Saved state is handed to restoreState, and intents are forwarded down the child
 * fragment tree. Server errors only redirect unauthenticated users to the feed, and onVisible and
 * onHidden are empty hooks for subclasses.
 */
package etalon.sports.ru.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tracking.AnalyticsSink
import etalon.sports.ru.base.view.BaseView
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.preference.Preferences
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

abstract class BaseFragment : Fragment(), AnalyticsSink, BaseView {

    abstract fun getStartupTasks(): List<Module>

    abstract fun getLayoutRes(): Int

    private val screenRouter: ScreenIntentFactory by inject()

    protected val analytics: Analytics by inject()

    protected val preferences: Preferences by inject()

    open fun onVisible() {}

    open fun onHidden() {}

    protected open fun restoreState(state: Bundle) {}

    override fun openIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun handleServerError(exception: ServerErrorException) {
        when (exception) {
            is UnauthenticatedErrorException -> startActivity(screenRouter.getFeedIntent())
            else -> {}
        }
    }

    open fun trackScreenView() {
        // The host activity, not the fragment, is passed as the screen owner.
        analytics.trackScreen(getAnalyticsParams(), activity)
    }

    /**
     * Forwards the intent depth-first to every child that is a BaseFragment. An override that
     * skips super stops the forwarding to nested fragments.
     */
    open fun dispatchIntent(intent: Intent?) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                fragment.dispatchIntent(intent)
            }
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun trackEventWithDefault(event: Map<String, Any>) {
        trackEvent(event)
    }

    /**
     * restoreState runs only when the fragment is recreated with saved state. It runs after the
     * modules are loaded, so it can use injected members.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val definitions = arrayListOf<Module>()
        definitions.addAll(getStartupTasks())
        loadKoinModules(definitions)
        if (null != savedInstanceState) {
            restoreState(savedInstanceState)
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutRes(), container, false)
    }
}
