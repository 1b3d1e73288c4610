/*
 * Screen listing the matches of another tour for the match whose id arrives in the intent. The
 * injected presenter gets this activity as its MatchView. loadMatches asks it for the matches, and
 * it answers through setProgressVisible, showError and showOtherTour. The first load runs in
 * onCreate with the full-screen progress visible, and later loads come from pull-to-refresh or the
 * zero view's retry. Every analytics event carries the deep-link path built from matchId.
 */
package etalon.sports.ru.match.item.tour

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.installed.module.bettingModule
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.match.LayoutIds
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.MatchView
import etalon.sports.ru.match.ViewIds
import app.binding2.MatchListBinding as ActivityOtherTourMatchListBinding
import etalon.sports.ru.match.module.matchModule
import etalon.sports.ru.match.module.matchModuleDefinitionHolder
import etalon.sports.ru.match.module.moduleHolder
import etalon.sports.ru.user.module.coreModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import resources.ColorIds
import tour.TourMatchList
import zeroview.ZeroViewHolder

class OtherTourMatchListActivity : BaseActivity(), MatchView {

    private val viewBinding by viewBinding(
        ActivityOtherTourMatchListBinding::bind,
        ViewIds.otherTourMatchListRoot
    )

    /**
     * parametersOf(this) passes this activity into the presenter's Koin definition.
     */
    private val presenter: MatchPresenter by inject { parametersOf(this) }

    private val adapter: MatchListAdapter by lazy {
        // A tapped row's uid opens that match's screen. screenRouter is declared further down, but
        // inject resolves it lazily, so it exists by the time a click arrives.
        MatchListAdapter { uid -> startActivity(screenRouter.getMatchScreenIntent(uid, false, "")) }
    }

    private val matchId: String by lazy {
        // A missing extra or key gives an empty id, which is then sent to the presenter and to
        // analytics as is.
        intent.extras?.getString("match_id") ?: ""
    }

    private lateinit var zeroViewHolder: ZeroViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter
            refresher.setColorSchemeColors(ContextCompat.getColor(this@OtherTourMatchListActivity, ColorIds.refreshIndicator))
            refresher.setOnRefreshListener {
                // Pull-to-refresh does not show the progress view; the swipe indicator is cleared
                // later in setProgressVisible or showOtherTour.
                trackEvent(AnalyticsEvent.PTR.defaultParams())
                loadMatches()
            }
            // This must be assigned here, before any presenter callback, because showError reads
            // this lateinit field. The retry callback reloads, and the report callback tracks the
            // given text.
            zeroViewHolder = ZeroViewHolder(
                toolbarBinding.root,
                { loadMatches() }
            ) { text ->
                trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text))
            }
        }

        viewBinding.progress.isVisible = true
        loadMatches()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun getLayoutRes(): Int =
        LayoutIds.activityOtherTourMatchList

    override fun getStartupTasks(): List<Module> =
        listOf(
            matchModuleDefinitionHolder,
            moduleHolder,
            matchModule,
            coreModule,
            bettingModule
        )

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.OTHER_TOUR.buildPath(matchId)
    }

    private val screenRouter: ScreenIntentFactory by inject()

    /**
     * Обновление данных
     */
    private fun loadMatches() {
        presenter.loadOtherTourMatches(matchId)
    }

    override fun setProgressVisible(visible: Boolean) {
        // The swipe indicator is stopped whatever the argument, so only the progress view follows
        // visible.
        viewBinding.refresher.setRefreshing(false)
        viewBinding.progress.isVisible = visible
    }


    override fun showError(hasToolbar: Boolean, error: Throwable?) {

        // An error shows the zero-state screen, which offers a retry through loadMatches; a
        // successful load (false) hides it.
        if (hasToolbar) {
            // If the error is null in this branch, nothing on screen changes.
            error?.let { zeroViewHolder.showError(it) }
        } else {
            zeroViewHolder.hide()
        }
    }

    override fun showOtherTour(otherTour: TourMatchList) {
        viewBinding.refresher.setRefreshing(false)
        viewBinding.toolbar.title = getString(MatchStrings.tourTitleFormat, otherTour.round?.number)
        // Null matches become an empty list, and matches where either side's team slug equals the
        // fixed slug are left out.
        val list = otherTour.matches?.filter { it.home?.team?.slug != "borussia_dortmund" && it.away?.team?.slug != "borussia_dortmund" }.orEmpty()
        adapter.updateItems(list)
    }

    companion object
}
