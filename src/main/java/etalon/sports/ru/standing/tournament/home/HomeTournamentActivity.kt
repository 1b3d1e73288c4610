/*
 * Shows the standings table for the tournament id kept in preferences. onCreate wires the toolbar,
 * pull-to-refresh and the list, then asks the injected StandingPresenter to load. The presenter,
 * given this activity as its StandingView, answers through setRefreshing and showTeamStanding, and
 * showTeamStanding hands the rows to StandingAdapter. Pull-to-refresh and the empty-state retry
 * both go back through loadStandings, and the presenter is disposed in onDestroy.
 */
package etalon.sports.ru.standing.tournament.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.standing.StandingLayout
import etalon.sports.ru.standing.StandingPresenter
import etalon.sports.ru.standing.StandingView
import etalon.sports.ru.standing.ViewIds
import etalon.sports.ru.standing.module.FactoryModule
import etalon.sports.ru.standing.module.standingModule
import etalon.sports.ru.standing.module.StandingModule2
import resources.ColorIds
import ui.binding.StandingBinding
import model.StandingModel
import zeroview.ZeroViewHolder
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HomeTournamentActivity : BaseActivity(), StandingView {

    private val binding: StandingBinding by viewBinding(StandingBinding::bind, ViewIds.rootLayout)

    /**
     * Backing preference for homeTournamentId; its default applies when nothing is stored.
     */
    private val homeTournamentIdPref =
        preferences.stringProperty("home_tournament_id", "")

    private val homeTournamentId: String by homeTournamentIdPref

    /**
     * Passed to the adapter, whose rows highlight the team with this id; it is null when the
     * intent carries no such extra.
     */
    private val enemyId by lazy { intent.getStringExtra("enemy_id") }

    private val matchId by lazy { intent.getStringExtra("match_id") }

    /**
     * The presenter is built with this activity as its parameter, so its results arrive in the
     * StandingView overrides below.
     */
    private val standingPresenter: StandingPresenter by inject { parametersOf(this@HomeTournamentActivity) }

    private val adapter by lazy {
        StandingAdapter(enemyId) { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) }
    }

    private var errorHandler: ZeroViewHolder? = null

    override fun getLayoutRes(): Int = StandingLayout.activityHomeTournament

    override fun getStartupTasks() = listOf(
        standingModule,
        StandingModule2.module,
        FactoryModule.module,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::handleNavigationClick)
        binding.refreshLayout
            .setColorSchemeColors(ContextCompat.getColor(this, ColorIds.accent))
        binding.refreshLayout.setOnRefreshListener(::handleRefresh)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HomeTournamentActivity)
            adapter = this@HomeTournamentActivity.adapter
        }

        // Retry on the empty state reloads the standings, and the second callback reports a
        // notify-us event with the string it receives.
        errorHandler = ZeroViewHolder(binding.emptyState.root,
            { loadStandings() }) { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) }

        loadStandings()
    }

    private fun loadStandings() = standingPresenter.loadStanding(homeTournamentId, "")

    private fun handleRefresh() {
        trackEvent(AnalyticsEvent.PTR.defaultParams())
        loadStandings()
    }

    /**
     * The presenter is disposed before super.onDestroy, pairing with the injection above that ties
     * it to this activity.
     */
    override fun onDestroy() {
        standingPresenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun handleNavigationClick(view: View) {
        onBackPressed()
    }

    override fun showTeamStanding(standingModel: StandingModel) {
        adapter.updateItems(standingModel.total)
    }

    /**
     * The swipe spinner is always stopped here. While loading, the separate loading view is shown
     * and the list is hidden, and both switch back when isRefreshing is false.
     */
    override fun setRefreshing(isRefreshing: Boolean) = with(binding) {
        refreshLayout.isRefreshing = false
        loadingState.root.isVisible = isRefreshing
        recyclerView.isGone = isRefreshing
    }

    /**
     * A missing match_id extra becomes an empty string rather than null in the route path.
     */
    override fun getAnalyticsParams() = DeepLinkRoute.MATCH_STANDING.buildPath(matchId.orEmpty())

}
