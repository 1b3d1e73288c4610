/*
 * Shows a player's career statistics as a RecyclerView list. newInstance stores the PlayerModel in
 * the arguments. onViewCreated attaches the adapter and asks the injected presenter to load the
 * career, and results come back through showSummary into the adapter.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.CareerBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.player.R
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.module.ProfileModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Экран со статистикой за карьеру футболиста.
 */
class PlayerCareerFragment2 : BaseFragment(), PlayerSummaryView {

    /**
     * Binds against requireView, so it may only be read between view creation and view
     * destruction.
     */
    private val viewBinding: CareerBinding by viewBinding { fragment: PlayerCareerFragment2 ->
        CareerBinding.bind(fragment.requireView())
    }

    private val adapter: PlayerCareerAdapter by lazy {
        PlayerCareerAdapter()
    }

    /**
     * Null when the fragment was created without newInstance. In that case nothing is loaded and
     * the analytics path gets an empty id.
     */
    private val playerModel: PlayerModel? by lazy {
        arguments?.getParcelable(ARG_PLAYER_CAREER)
    }

    /**
     * Koin receives this fragment, a PlayerSummaryView, as the injection parameter.
     */
    private val presenter: PlayerCareerPresenter by inject { parametersOf(this) }

    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.PLAYER_CAREER.buildPath(playerModel?.id.orEmpty())
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_player_career
    }

    override fun getStartupTasks(): List<Module> {
        return listOf(
            ProfileModule.module
        )
    }

    override fun showSummary(sortedCareer: List<Any>) {
        adapter.submitItems(sortedCareer)
    }

    /**
     * The presenter is disposed before the base class tears down, and only in onDestroy, not when
     * the view is destroyed.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen is tracked again.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PlayerCareerFragment2.adapter
        }

        playerModel?.let {
            presenter.loadCareer(it)
        }
    }

    companion object {

        private const val ARG_PLAYER_CAREER = "arg_player_career"

        fun newInstance(model: PlayerModel): PlayerCareerFragment2 {
            val fragment = PlayerCareerFragment2()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PLAYER_CAREER, model)
            }

            return fragment
        }
    }
}
