package etalon.sports.ru.match.item

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import app.binding2.MatchRootBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.match.LayoutIds
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.MatchView
import etalon.sports.ru.match.R
import etalon.sports.ru.match.ViewIds
import etalon.sports.ru.match.item.lineup.LineupFragment
import etalon.sports.ru.match.item.statistic.StatisticFragment
import etalon.sports.ru.match.item.summary.MatchSummaryFragment
import etalon.sports.ru.match.module.matchDataModule
import etalon.sports.ru.match.module.matchModule
import matchheader.MatchHeader
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

/**
 * The match screen: the match's teams in the toolbar and its summary, lineups and statistic tabs.
 * Opened with the extras "id" (required), "push" and "body" (a match push), or "season_id",
 * "home_team_id" and "away_team_id" (from a match list).
 */
class MatchActivity : BaseActivity(), MatchView, MatchEventListener {

    private val viewBinding by viewBinding(MatchRootBinding::bind, ViewIds.matchRoot)

    private val presenter: MatchPresenter by inject { parametersOf(this) }

    private val matchId: String by lazy { intent.getStringExtra("id") ?: "" }

    private val pagerAdapter by lazy { MatchPagerAdapter(supportFragmentManager) }

    private lateinit var zeroViewHolder: ZeroViewHolder

    /** The page shown, whose work its onHidden started (in the main screen's naming). */
    private var shownPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            pager.adapter = pagerAdapter
            tabs.setupWithViewPager(pager)
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // As the main screen's tabs: onVisible stops the page left, onHidden starts the page shown.
                    page(shownPage)?.onVisible()
                    shownPage = position
                    page(position)?.onHidden()
                }
            })
            zeroViewHolder = ZeroViewHolder(toolbarBinding.root, { loadMatch() }) { text ->
                trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text))
            }
        }
        loadMatch()
    }

    override fun onResume() {
        super.onResume()
        // The page shown tracks its own screen; the activity's (the summary) only while no page is in.
        page(shownPage)?.onHidden() ?: trackScreenView()
    }

    override fun onPause() {
        page(shownPage)?.onVisible()
        super.onPause()
    }

    private fun page(position: Int): BaseFragment? =
        pagerAdapter.takeIf { position < it.count }?.getItem(position)?.takeIf { it.isAdded }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    private fun loadMatch() {
        setProgressVisible(true)
        presenter.loadMatchStatus(matchId)
    }

    /** The header is in: the teams go to the toolbar and the tabs are added once. */
    override fun showMatchModel(model: MatchHeader) {
        setProgressVisible(false)
        viewBinding.toolbar.title = "${model.home.team.name} - ${model.away.team.name}"
        viewBinding.toolbar.subtitle = model.title.text
        if (pagerAdapter.count == 0) {
            pagerAdapter.addPages(tabs(model))
            // The first page is shown on a resumed screen: its work starts as on a resume.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) page(shownPage)?.onHidden()
        }
    }

    /** The match's tabs: summary (with the extras of a push or a list), lineups, statistic. */
    private fun tabs(model: MatchHeader): List<Pair<String, BaseFragment>> = listOf(
        getString(R.string.match_tab_summary) to MatchSummaryFragment.newInstance(
            model.id,
            intent.getBooleanExtra("push", false),
            intent.getStringExtra("season_id"),
            intent.getStringExtra("home_team_id"),
            intent.getStringExtra("away_team_id"),
            intent.getStringExtra("body"),
        ),
        getString(R.string.match_tab_lineups) to LineupFragment.create(model.id),
        getString(R.string.match_tab_statistic) to StatisticFragment.newInstance(model.id),
    )

    /** The summary's "see full stats": the statistic tab, the last one. */
    override fun onEventClick() {
        viewBinding.pager.currentItem = pagerAdapter.count - 1
    }

    override fun showError(refreshing: Boolean, error: Throwable?) {
        if (refreshing) {
            setProgressVisible(false)
            zeroViewHolder.showError(error)
        } else {
            zeroViewHolder.hide()
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        viewBinding.progress.isVisible = visible
    }

    override fun getLayoutRes(): Int = LayoutIds.activityMatch

    override fun getStartupTasks(): List<Module> = listOf(matchDataModule, matchModule)

    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.MATCH_SUMMARY.buildPath(matchId)
}
