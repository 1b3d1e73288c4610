/*
 * Shows the developer menu list: the presenter, injected with this fragment as its view, loads the
 * items once the view exists and the adapter displays them. Adapter callbacks restart the app by
 * finishing the activity with RESULT_OK, open remote config through the host listener, and show a
 * toast for copied IDs. The presenter's subscriptions are disposed in onDestroy.
 */
package etalon.sports.ru.devmode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.devmode.databinding.FragmentDeveloperBinding
import etalon.sports.ru.extension.showToast
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class DeveloperFragment : BaseFragment(), DevMenuView {
    private val viewBinding by viewBinding(FragmentDeveloperBinding::bind)
    /**
     * Supplies this fragment as the DevMenuView parameter the module's presenter factory requires.
     */
    private val presenter: DevMenuPresenter by inject {
        parametersOf(this as DevMenuView)
    }
    /**
     * The remote-config lambda reads listener when called, so a host that doesn't implement
     * DevMenuListener makes that action do nothing.
     */
    private val adapter: DeveloperMenuAdapter by lazy {
        DeveloperMenuAdapter(
                onAppRestart = ::closeApp,
                onOpenLocalRemoteConfigSettings = { listener?.openRemoteConfig() },
                onCopyIdToClipboard = { requireContext().showToast(it) },
                mainPreferences = preferences
        )
    }

    private var listener: DevMenuListener? = null

    private fun closeApp() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        fun newInstance(): DeveloperFragment {
            return DeveloperFragment()
        }
    }

    override fun getStartupTasks(): List<Module> {
        return listOf(DevMenuModule.devMenuModule)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_developer
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host doesn't implement DevMenuListener.
        listener = context as? DevMenuListener
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle
    ?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rocycler.adapter = adapter
        // Runs on each view creation, so coming back from the back stack reloads the list.
        presenter.loadDevMenu()
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.SETTING_DEVELOPER.buildDefaultPath()
    }

    override fun onShowDevMenu(list: List<Any>
    ) {
        adapter.updateItems(list)
    }

    fun trackEvent2(event: Map<String, Any>
    ) {
        analytics.trackEvent(event, getAnalyticsParams())
    }
}
