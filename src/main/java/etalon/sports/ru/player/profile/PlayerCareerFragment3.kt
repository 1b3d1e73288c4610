/*
 * Shows a player's career as a RecyclerView list whose rows come from SummaryPresenter. The
 * PlayerModel travels in the arguments bundle set by newInstance. Once the view exists, the list
 * is wired to PlayerSummaryAdapter and the presenter is asked to load the summary. The presenter
 * answers through showItems, which pushes the rows into the adapter. The presenter is disposed in
 * onDestroy, and each resume reports a screen view.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.player.LayoutRes
import app.binding3.CareerBinding
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.module.profileModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class PlayerCareerFragment3 : BaseFragment(), PlayerProfileItemsView{
	private val viewBinding: CareerBinding by viewBinding(CareerBinding::bind)
	private val adapter by lazy { PlayerSummaryAdapter() }

	/**
	 * Lazy, so arguments are read on first use; it stays null if the fragment was built without
	 * newInstance, and then no summary is loaded.
	 */
	private val playerModel: PlayerModel? by lazy {
		arguments?.getParcelable(ARG_CAREER)
	}

	private val presenter by inject<SummaryPresenter> { parametersOf(this) }

	companion object {
		private const val ARG_CAREER = "arg_player_summary"

		fun newInstance(model: PlayerModel) = PlayerCareerFragment3().apply {
			arguments = Bundle().apply {
				putParcelable(ARG_CAREER, model)
			}
		}
	}

	override fun showItems(summary: List<Any>) {
		adapter.updateItems(summary)
	}

	override fun getStartupTasks(): List<Module> {
		return listOf(profileModule)
	}

	override fun getLayoutRes() = LayoutRes.playerCareer

	override fun onDestroy() {
		presenter.dispose()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		trackScreenView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		viewBinding.recyclerView.adapter = adapter

		playerModel?.let { presenter.loadSummary(it) }
	}

	override fun getAnalyticsParams(): Map<String, Any> {
		return DeepLinkRoute.PLAYER_INFO.buildPath(playerModel?.id ?: "")
	}

}
