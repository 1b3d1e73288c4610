/*
 * Shows a player's matches in a RecyclerView. The PlayerModel given to newInstance is read back
 * from the arguments and handed to the injected MatchesPresenter once the view exists. Loaded
 * items arrive through showDetails and go into a PlayerProfileAdapter. The presenter is disposed
 * in onDestroy, and analytics gets a deep-link path built from the player id.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.CareerBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.player.LayoutRes
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.module.ProfileScreenModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class PlayerCareerFragment : BaseFragment(), PlayerProfileDetailsView {
    private val viewBinding: CareerBinding by viewBinding<Fragment, CareerBinding> { CareerBinding.bind(it.requireView()) }
    private val playerSummaryModel: PlayerModel? by lazy {
        arguments?.getParcelable(ARG_PLAYER_SUMMARY)
    }
    private val adapter: PlayerProfileAdapter by lazy {
        PlayerProfileAdapter()
    }
    /**
     * Koin receives this fragment as the injection parameter; the fragment is the
     * PlayerProfileDetailsView whose showDetails accepts the loaded items.
     */
    private val viewModel: MatchesPresenter by inject { parametersOf(this) }

    override fun getStartupTasks(): List<Module> = listOf(ProfileScreenModule.module)
    override fun getLayoutRes(): Int = LayoutRes.fragment_player_career
    override fun showDetails(matches: List<Any>) { adapter.updateItems(matches) }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PlayerCareerFragment.adapter
        }
        // When the arguments carry no player model, nothing is requested and the list stays empty.
        playerSummaryModel?.let { viewModel.loadMatches(it) }
    }

    /**
     * A missing model or id becomes an empty string, so a path is still built.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.PLAYER_MATCHES.buildPath(
            playerSummaryModel?.id.orEmpty()
        )
    }

    companion object {
        private const val ARG_PLAYER_SUMMARY = "arg_player_summary"

        /**
         * The model travels in the arguments Bundle rather than a constructor, so the platform can
         * restore it when it re-creates the fragment.
         */
        fun newInstance(model: PlayerModel): PlayerCareerFragment {
            val fragment = PlayerCareerFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PLAYER_SUMMARY, model)
            }
            return fragment
        }
    }
}
