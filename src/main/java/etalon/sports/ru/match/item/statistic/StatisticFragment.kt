/*
 * Shows a match's statistics as a pull-to-refresh list and acts as the MatchView that the
 * presenter reports back to. onViewCreated wires the zero-state view, the swipe refresh and the
 * recycler, then asks the presenter to load statistics for the match id. The presenter answers
 * through setProgressVisible, showStatistic and showError. showStatistic turns a model into a flat
 * list of row models only when both sides carry statistics, and otherwise shows the zero state.
 * Each callback first checks that a view exists and the fragment is attached, and the presenter is
 * disposed in onDestroy.
 */
package etalon.sports.ru.match.item.statistic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.MatchRefreshBinding
import app.ui.callback.ErrorCallback
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.applyIfBothNonNull as pairParams
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.MatchView
import etalon.sports.ru.match.R
import etalon.sports.ru.match.module.matchCommonModule
import etalon.sports.ru.match.module.matchModule
import etalon.sports.ru.match.module.statistic.statisticModule
import etalon.sports.ru.match.other.getEventLogoUrl
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import resources.ColorIds
import app.statistic.model2.StatisticMatchModel2 as StatisticMatchModel
import app.statistic.model2.StatisticTeamStanding
import zeroview.ZeroViewHolder

class StatisticFragment : BaseFragment(), MatchView {

    private val viewBinding by viewBinding(MatchRefreshBinding::bind)

    /**
     * The id comes from the "id" argument that newInstance stores; the cast fails if the argument
     * is missing, so the fragment must be created through newInstance.
     */
    private val matchId by lazy { arguments?.getString("id") as String }
    /**
     * The presenter receives this fragment as a parameter, which is how its results come back
     * through the MatchView overrides.
     */
    private val viewModel: MatchPresenter by inject { parametersOf(this) }
    /**
     * This is assigned in onViewCreated before the first load, so the zero-state helpers must not
     * run before the view exists.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * The adapter's callback turns the text of a "notify us" action into an analytics event, the
     * same way the zero view's onNotify does.
     */
    private val statisticAdapter by lazy {
        StatisticAdapter { text -> trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.eventWith(text)) }
    }

    private fun loadStatistics() = viewModel.loadStatistic(matchId)

    private fun updateZeroState(isVisible: Boolean) {
        if (isVisible) {
            zeroViewHolder.show()
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * Rows come out in a fixed display order: an optional error row, possession, three important
     * rows, then five regular rows. Only the offsides row is flagged as last.
     */
    private fun buildItems(
        statisticModel: StatisticMatchModel, homeStat: StatisticTeamStanding, awayStat: StatisticTeamStanding, error: Throwable?
    ): MutableList<Any> {
        // True when the home side is Borussia Dortmund
        val isHomeTeam = statisticModel.home?.team?.id == "borussia_dortmund"
        return mutableListOf<Any>().apply {
            // A non-null error that arrives together with data becomes a leading CacheModel row
            // above the statistics rather than replacing them.
            error?.let { add(CacheModel(it)) }
            add(
                MatchStatisticPossessionModel(
                    logoHome = statisticModel.home?.getEventLogoUrl(true) ?: "",
                    logoGuest = statisticModel.away?.getEventLogoUrl(false) ?: "",
                    possessionHome = homeStat.possession, possessionGuest = awayStat.possession,
                    isHomeTeam = isHomeTeam
                )
            )
            // Total shots are derived from their parts, for example 4 on target plus 6 off target
            // gives 10.
            add(
                MatchStatisticImportantModel(
                    getString(R.string.match_statistic_total_shots),
                    homeStat.shotsOnTarget + homeStat.shotsOffTarget,
                    awayStat.shotsOnTarget + awayStat.shotsOffTarget,
                    isHomeTeam
                ),
            )
            add(
                MatchStatisticImportantModel(
                    getString(R.string.match_statistic_shots_on_target), homeStat.shotsOnTarget, awayStat.shotsOnTarget, isHomeTeam
                )
            )
            add(
                MatchStatisticImportantModel(
                    getString(R.string.match_statistic_corners), homeStat.corners, awayStat.corners, isHomeTeam
                ),
            )
            add(
                MatchStatisticModel(
                    getString(R.string.match_statistic_fouls), homeStat.fouls, awayStat.fouls, isHomeTeam
                ),
            )
            add(
                MatchStatisticModel(
                    getString(R.string.match_statistic_yellow_cards), homeStat.yellowCards, awayStat.yellowCards, isHomeTeam
                )
            )
            add(
                MatchStatisticModel(
                    getString(R.string.match_statistic_red_cards), homeStat.redCards, awayStat.redCards, isHomeTeam
                )
            )
            add(
                MatchStatisticModel(
                    getString(R.string.match_statistic_penalties), homeStat.penalties, awayStat.penalties, isHomeTeam
                ),
            )
            // isLast lets the row holder pick the closing background for the final row.
            add(
                MatchStatisticModel(
                    getString(R.string.match_statistic_offsides), homeStat.offsides, awayStat.offsides, isHomeTeam, isLast = true
                ),
            )
        }
    }

    override fun getStartupTasks(): List<Module> = listOf(statisticModule, matchModule, matchCommonModule)

    override fun getLayoutRes(): Int = R.layout.fragment_match_statistic

    /**
     * The presenter can answer after the view is gone, and touching viewBinding without a view
     * would fail, so the update is skipped then.
     */
    override fun setProgressVisible(isLoading: Boolean) {
        if (view != null && !isDetached) {
            viewBinding.progress.isVisible = isLoading
        }
    }

    /**
     * For an empty screen, the first handler shows server errors in the zero view and the second
     * clears it on network errors. When the screen is not empty, the zero view is simply hidden.
     */
    override fun showError(isEmpty: Boolean, t: Throwable?) {
        if (view != null && !isDetached) {
            if (isEmpty) {
                if (t != null) {
                    t.handleError(object : ErrorCallback {
                        override fun onServerError() {
                            t.message
                            zeroViewHolder.showError(t)
                        }

                        override fun onNetworkError() {}
                    })
                }
                if (t != null) {
                    t.handleError(object : ErrorCallback {
                        override fun onNetworkError() {
                            zeroViewHolder.clear()
                        }

                        override fun onServerError() {
                            t.message
                        }
                    })
                }
            } else {
                zeroViewHolder.hide()
            }
        }
    }

    override fun trackEvent2(event: Map<String, Any>) {
        trackEvent(event)
    }

    /**
     * The refresh spinner stops whenever a result arrives with a live view. A null model leaves
     * the current list untouched.
     */
    override fun showStatistic(data: StatisticMatchModel?, error: Throwable?) {
        if (view != null && !isDetached) {
            viewBinding.swipeRefresh.isRefreshing = false
            if (data != null) {
                // pairParams yields null when either side's statistic is null. For example, home
                // statistics present with away missing leads to the zero state and no list update.
                val isLoaded = pairParams(data.home?.statistic, data.away?.statistic) { homeStatistic, awayStatistic ->
                    updateZeroState(false)
                    statisticAdapter.updateItems(buildItems(data, homeStat = homeStatistic, awayStat = awayStatistic, error))
                }
                if (isLoaded == null) {
                    updateZeroState(true)
                }
            }
        }
    }

    /**
     * Reselecting the tab jumps back to the first row.
     */
    fun onTabReselected() {
        viewBinding.refreshRecycler.scrollToPosition(0)
    }

    /**
     * The presenter is disposed before the base teardown, so it stops working for a fragment that
     * is going away.
     */
    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // The zero view's refresh action retries the same load that pull-to-refresh uses.
            zeroViewHolder = ZeroViewHolder(dualRow.root,
                onRefresh = { loadStatistics() },
                onNotify = { text -> trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.eventWith(text)) })
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity as Context, ColorIds.accent))
            // A pull-to-refresh is tracked as an analytics event before the reload starts.
            swipeRefresh.setOnRefreshListener {
                trackEvent2(AnalyticsEvent.PTR.event())
                loadStatistics()
            }
            refreshRecycler.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = statisticAdapter
            }
            // The first load starts only after the zero view, adapter and layout manager are set,
            // so early callbacks find them ready.
            loadStatistics()
        }
    }

    /**
     * Analytics parameters are the deep-link path built for this match id.
     */
    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.MATCH_STATISTIC.buildPath(matchId)


    companion object {
        // The id goes into the arguments Bundle, which lets it survive fragment recreation, and
        // matchId reads it from there.
        fun newInstance(matchId: String) = StatisticFragment().apply {
            arguments = Bundle().apply { putString("id", matchId) }
        }
    }

}
