/*
 * Hosts the developer screens in one container: the menu fragment on first start, and the
 * remote-config fragment when the menu asks for it through the listener.
 */
package etalon.sports.ru.devmode

import android.os.Bundle
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.devmode.config.DeveloperConfigFragment
import org.koin.core.module.Module

class DeveloperActivity : BaseActivity(), DevMenuListener {
    override fun getLayoutRes(): Int {
        return R.layout.activity_developer
    }

    override fun getStartupTasks(): List<Module> {
        return emptyList()
    }

    // The fragments track the screens.
    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager has already restored the shown fragment, and
        // replacing it here would discard that state.
        if (savedInstanceState == null) {
            showDeveloperFragment()
        }
    }

    private fun showDeveloperFragment() {
        this.supportFragmentManager
            .beginTransaction()
            .replace(R.id.roid, DeveloperFragment.newInstance())
            .commit()
    }

    /**
     * Added to the back stack so Back returns to the menu.
     */
    override fun openRemoteConfig() {
        this.supportFragmentManager
            .beginTransaction()
            .replace(R.id.roid, DeveloperConfigFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }
}
