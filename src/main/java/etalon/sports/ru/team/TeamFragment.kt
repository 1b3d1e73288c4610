/*
 * Shows one fixed team's statistics as a list. On view creation it sets up pull-to-refresh, the
 * recycler with TeamAdapter and an error placeholder, then asks the injected presenter to load
 * TEAM_ID. The presenter answers through showProgress, showError and showStatistics, and each
 * returns early once the view is gone. Refresh and the placeholder's retry repeat the same load.
 * Item actions become analytics events or started activities, and the presenter is disposed in
 * onDestroy.
 */
package etalon.sports.ru.team

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import teambinding.TeamListBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.ColorIds
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.team.module.module
import etalon.sports.ru.team.module.teamModule
import etalon.sports.ru.team.module.teamUiModule
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

class TeamFragment : BaseFragment(), TeamView {

    private val screenRouter: ScreenIntentFactory by inject()

    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.TEAM.buildPath(TEAM_ID)

    /**
     * Koin passes this fragment as the parameter, so the presenter can report back through the
     * TeamView methods.
     */
    private val teamPresenter: TeamView2 by inject { parametersOf(this) }

    private val viewBinding: TeamListBinding by viewBinding(TeamListBinding::bind)

    private val adapter: TeamAdapter by lazy {
        // Each of the six lambdas handles one adapter action by either sending an analytics event
        // or starting an activity from screenRouter.
        TeamAdapter(
            {
                trackEvent(
                    AnalyticsEvent.SWITCH_STANDING.singleParam(it.currentSeason?.team?.id.orEmpty())
                )
            },
            {
                screenRouter.getGalleryIntent(it.currentSeason?.team?.id.orEmpty()).run {
                    startActivity(this)
                }
            },
            {
                // The analytics value is the player's first category name, lowercased with the
                // default locale.
                trackEvent(
                    AnalyticsEvent.SWITCH_PLAYER.singleParam(it.achievements.first().category.name.lowercase(
                        Locale.getDefault()))
                )
            },
            {
                startActivity(screenRouter.getOfflineIntent())
            },
            { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) },
            { startActivity(screenRouter.getSearchResultIntent(it)) }
        )
    }

    /**
     * This is set in onViewCreated, and showError and showStatistics use it, so they must not run
     * before then.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder

    override fun getLayoutRes(): Int = TeamLayouts.TEAM_FRAGMENT
    override fun getStartupTasks(): List<Module> = listOf(
            teamModule,
            module,
            teamUiModule
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    activity as Context, ColorIds.refreshIndicator
                )
            )
            swipeRefresh.setOnRefreshListener { onRefresh() }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            // Retry repeats the same statistics load, and the second callback reports the shown
            // error to analytics.
            zeroViewHolder = ZeroViewHolder(
                headerBinding.root,
                { teamPresenter.loadTeamStatistic(TEAM_ID) },
                { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) },
            )
        }
        // The load starts only after the placeholder exists, so an early error from the presenter
        // can reach it.
        teamPresenter.loadTeamStatistic(TEAM_ID)
    }

    private fun onRefresh() {
        trackEvent(AnalyticsEvent.PTR.defaultParams())
        teamPresenter.loadTeamStatistic(TEAM_ID)
    }

    override fun showProgress(show: Boolean) {
        // Presenter results may arrive after the view is gone, and touching the binding then would
        // fail, so these calls are dropped.
        if (view == null || isDetached) return
        viewBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(show: Boolean, error: Throwable?) {
        // Stops the pull-to-refresh spinner; with nothing shown yet, the placeholder tells the error.
        if (view == null || isDetached) return
        if (viewBinding.swipeRefresh.isRefreshing) viewBinding.swipeRefresh.isRefreshing = false
        if (show && adapter.itemCount == 0) zeroViewHolder.showError(error)
    }

    /**
     * Every event also carries this screen's deep-link parameters.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun showStatistics(teamStatisticList: List<Any>) {
        if (view == null || isDetached) return
        // A successful result ends any refresh and hides the error placeholder before the new
        // items replace the old ones.
        viewBinding.swipeRefresh.isRefreshing = false
        zeroViewHolder.hide()
        adapter.updateItems(teamStatisticList)
    }


    companion object {
        /**
         * This is the one team the screen shows, and it also builds the screen's analytics path.
         */
        const val TEAM_ID = "borussia_dortmund"
    }

    override fun onHidden() {
        trackScreenView()
    }

    override fun onDestroy() {
        // The presenter's work is released before the fragment itself is torn down.
        teamPresenter.dispose()
        super.onDestroy()
    }

}
