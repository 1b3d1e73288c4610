/*
 * Screen listing debug remote config entries. onViewCreated attaches RemoteConfigAdapter to b and
 * asks the presenter to load the entries. The presenter answers through the DebugConfigView
 * callback, which diffs the list into the adapter. The presenter is resolved from Koin's root
 * scope with this fragment as its parameter, and debugConfigModule is returned as a startup task.
 */
package etalon.sports.ru.devmode.config

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.devmode.R
import etalon.sports.ru.devmode.config.module.debugConfigModule
import etalon.sports.ru.devmode.config.presentation.DebugConfigPresenter
import etalon.sports.ru.devmode.config.presentation.DebugConfigView
import etalon.sports.ru.devmode.databinding.FragmentDeveloperConfigBinding
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class DeveloperConfigFragment : BaseFragment(), DebugConfigView {

    private val viewBinding by viewBinding(FragmentDeveloperConfigBinding::bind)

    /**
     * This is resolved lazily on first use, which is normally in onViewCreated. The fragment is
     * passed as the parameter so the presenter can call back into it through DebugConfigView.
     */
    private val presenter: DebugConfigPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(
            DebugConfigPresenter::class, null
        ) {
            parametersOf(this)
        }
    }

    /**
     * The adapter lives as long as the fragment rather than the view, so it and its items outlast
     * view recreation.
     */
    private val adapter by lazy { RemoteConfigAdapter(preferences) }

    override fun getStartupTasks(): List<org.koin.core.module.Module> = listOf(
        debugConfigModule)

    override fun getLayoutRes(): Int = R.layout.fragment_developer_config

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onShowDebugRemoteConfigList(remoteConfigSettings: List<Any>) {
        // This replaces the whole list and lets DiffUtil work out the row changes.
        adapter.updateItems(remoteConfigSettings)
    }

    override fun onDestroy() {
        // The presenter is disposed only when the fragment itself is destroyed, not when its view
        // is torn down.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // This detaches the adapter so the longer-lived adapter does not keep referencing the
        // RecyclerView of a destroyed view.
        viewBinding.b.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            c.setNavigationOnClickListener { requireActivity().onBackPressed() }
            b.adapter = adapter
        }
        // This runs on every view creation, so coming back to the screen reloads the list.
        presenter.loadDebugRemoteConfigs()
    }

    companion object {
        fun create(): DeveloperConfigFragment = DeveloperConfigFragment()

        fun newInstance(): DeveloperConfigFragment = create()
    }
}
