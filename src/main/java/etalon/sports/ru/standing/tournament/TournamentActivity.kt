/*
 * Shows one tournament's standings table with a season spinner, filter chips for the total, home
 * and away tables, and a floating button that scrolls to one fixed team's line. onCreate wires the
 * views and asks seasonView for seasons. showSeasons keeps the seasons of this tournament, and
 * spinner selections go to loadSeasonStanding, which asks standingPresenter for the table.
 * showTeamStanding rebuilds the chips and checks the first one, whose listener fills the adapter
 * and sets selectedSeason, which tracks the screen. teamPosition is shared state: updateTeamList
 * writes it, and scrollCheckRunnable, scrollToTeam and the fab read it.
 */
package etalon.sports.ru.standing.tournament

import adapter.SeasonAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import etalon.sports.ru.analytics.AnalyticsEvent.ERROR_NOTIFY_US
import etalon.sports.ru.analytics.AnalyticsEvent.NAVIGATION_DOWN
import etalon.sports.ru.analytics.AnalyticsEvent.NAVIGATION_UP
import etalon.sports.ru.analytics.AnalyticsEvent.PTR
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.animation.SlideFadeItemAnimator
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.extension.isBeforeFirstVisible
import etalon.sports.ru.extension.isNonEmptyAndDifferent
import etalon.sports.ru.extension.smoothScrollWithResourceMargin
import etalon.sports.ru.other.ItemSelectedDispatcher
import etalon.sports.ru.other.SmoothLinearLayoutManager
import app.statistic.model.StatisticTeamSeasonModel
import etalon.sports.ru.season.module.seasonDataModule
import etalon.sports.ru.season.module.seasonKoinModule
import etalon.sports.ru.season.module.seasonModule
import etalon.sports.ru.season.view.SeasonListView
import etalon.sports.ru.season.view.SeasonView
import etalon.sports.ru.standing.R
import etalon.sports.ru.standing.StandingPresenter
import etalon.sports.ru.standing.StandingView
import ui.binding.FilterBinding
import etalon.sports.ru.standing.list.HeaderItem
import etalon.sports.ru.standing.list.StandingAdapter
import etalon.sports.ru.standing.model.TeamStandingLineModel
import etalon.sports.ru.standing.module.FactoryModule
import etalon.sports.ru.standing.module.standingModule
import etalon.sports.ru.standing.module.StandingModule2
import kotlin.properties.Delegates
import model.StandingModel
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

/**
 * Tournament activity.
 */
internal class TournamentActivity : BaseActivity(), SeasonListView, StandingView {

    /**
     * Adapter index of the CURRENT_TEAM_ID line in the list on screen, or -1
     * (RecyclerView.NO_POSITION) before loading or when the team is absent.
     */
    private var teamPosition = -1
    /**
     * Bound to the main looper, so the delayed scroll check runs on the UI thread, and the same
     * handler can cancel a pending check.
     */
    private val handler = Handler(Looper.getMainLooper())
    @IdRes
    private var checkedChipId: Int = -1
    private val viewBinding: FilterBinding by viewBinding(FilterBinding::bind, R.id.filterBinding)

    private val seasonView: SeasonView by inject {
        parametersOf(this@TournamentActivity)
    }
    /**
     * Although named for a season, this value is compared against tournament ids when picking a
     * season out of each spinner item.
     */
    private val seasonId by lazy {
        intent.getStringExtra("season_id")
    }
    private val layoutManager by lazy {
        SmoothLinearLayoutManager(this)
    }
    private val standingPresenter: StandingPresenter by inject {
        parametersOf(this@TournamentActivity)
    }
    private val standingAdapter by lazy {
        StandingAdapter(CURRENT_TEAM_ID, TeamClickListener) {
            trackEvent(ERROR_NOTIFY_US.singleParam(it))
        }
    }
    /**
     * DefaultSeasonAdapterFactory is itself a () -> SeasonAdapter, so it serves directly as the
     * lazy initializer.
     */
    private val seasonAdapter by lazy(DefaultSeasonAdapterFactory)
    /**
     * A detached row, measured with zero (unspecified) specs only so its measuredHeight can centre
     * the team line in scrollToTeam; it is never attached to a parent.
     */
    private val teamView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.item_standing_team, null, false)
            .apply { measure(0, 0) }
    }

    private lateinit var zeroViewHolder: ZeroViewHolder

    /**
     * Picks the fab state from the visible range. Example: visible 3..12 with teamPosition 20
     * shows it at rotation 0; teamPosition 1 shows it at 180; teamPosition 5 hides it.
     */
    private val scrollCheckRunnable = Runnable {
        with(viewBinding) {
            if (teamPosition == RecyclerView.NO_POSITION) {
                fab.hide()
            } else if (layoutManager.findFirstVisibleItemPosition() <= teamPosition
                && teamPosition <= layoutManager.findLastVisibleItemPosition()
            ) {
                fab.hide()
            } else if (teamPosition > layoutManager.findLastVisibleItemPosition()) {
                fab.rotation = 0f
                fab.show()
            } else if (teamPosition < layoutManager.findFirstVisibleItemPosition()) {
                fab.rotation = 180f
                fab.show()
            }
        }
    }

    /**
     * Holds the selected season id and filter key ("all", "home" or "away"). The screen is tracked
     * only when isSeasonChanged reports a change, so re-checking the same chip for the same season
     * tracks nothing new.
     */
    private var selectedSeason: Pair<String, String> by Delegates.observable(Pair("", "")) { _, oldSeason, newSeason ->
        if (newSeason.isSeasonChanged(oldSeason)) {
            analytics.trackScreen(DeepLinkRoute.STANDING.buildPathWithId(newSeason.first, newSeason.second), this)
        }
    }

    /**
     * The Koin modules for this screen; seasonView and standingPresenter are resolved through
     * inject with this activity as the parameter.
     */
    override fun getStartupTasks(): List<Module> = listOf(
        seasonModule,
        seasonDataModule,
        seasonKoinModule,
        standingModule,
        StandingModule2.module,
        FactoryModule.module
    )

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.activity_tournament

    /**
     * Built from selectedSeason, which holds two empty strings until a chip has been checked.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.STANDING.buildPathWithId(selectedSeason.first, selectedSeason.second)
    }

    /**
     * On check, the list is replaced, the season id is re-read from the current spinner item, and
     * a HeaderItem is appended after the lines when needDivider is set. first throws if the
     * spinner item has no season for seasonId; showSeasons only keeps items that have one.
     */
    private fun addFilterChip(key: String, title: String, standingLines: List<Any>, needDivider: Boolean = false) {
        with(createChip(title)) {
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateTeamList(standingLines)
                    val selectedSeasonId = (viewBinding.spinner.selectedItem as StatisticTeamSeasonModel).seasons.first {
                        it.tournament.id == seasonId
                    }.id
                    selectedSeason = Pair(selectedSeasonId, key)
                    if (needDivider) standingAdapter.addItem(HeaderItem())
                }
            }
            viewBinding.chipGroup.addView(this)
        }
    }

    /**
     * The inflated root is cast to Chip, so the layout's root must be a Chip; a null title becomes
     * empty text.
     */
    private fun createChip(title: String?): Chip {
        val chipView = layoutInflater.inflate(R.layout.item_standin_filter_chip, null)
        return (chipView as Chip).apply { this.text = title ?: "" }
    }

    /**
     * Returns the first child regardless of checked state; showTeamStanding always adds the "all"
     * chip first.
     */
    private fun getCheckedChip(): Chip? = viewBinding.chipGroup.getChildAt(0) as? Chip

    // Check if season is changed.
    private fun Pair<String, String>.isSeasonChanged(target: Pair<String, String>): Boolean {
        return first.isNonEmptyAndDifferent(target.first) || second.isNonEmptyAndDifferent(target.second)
    }

    // Show team standing.
    private fun updateTeamList(standingLines: List<Any>) {
        standingAdapter.clearItems()
        val insert = ArrayList<Any>()
        insert.addAll(standingLines)
        standingAdapter.updateItems(insert)
        // The index is the team line's adapter position. indexOfFirst gives -1 when the team
        // is absent, which equals RecyclerView.NO_POSITION, so the fab stays hidden; no scroll
        // happens at -1 or 0.
        teamPosition = insert.asSequence()
            .indexOfFirst {
                // The type check runs before the cast, so header lines or other item types in the
                // list never reach it.
                TeamStandingFilter(it) && (it as TeamStandingLineModel).team.id == CURRENT_TEAM_ID
            }
        // Scroll after insertion
        if (teamPosition > 0) scrollToTeam()
    }

    // Handle scroll to team line.
    private fun scrollToTeam() {
        // The margin centres the row: a recycler height of 1200 and a row height of 120 give (1200
        // - 120) / 2 = 540.
        teamView.smoothScrollWithResourceMargin(layoutManager, teamPosition,
            (viewBinding.recyclerView.height - teamView.measuredHeight) / 2)
    }

    // Refresh standing for selected season.
    private fun refreshSelectedStanding() {
        // A spinner with no children means no seasons are shown yet, so the seasons are loaded
        // again instead of the standing.
        if (viewBinding.spinner.childCount != 0) {
            with(viewBinding.spinner.selectedItem as StatisticTeamSeasonModel) {
                val season = seasons.first { it.tournament.id == seasonId }
                // The second argument is the id of the first total line, or an empty string when
                // the total table is empty.
                standingPresenter.loadStanding(season.id, season.teamStanding.total.firstOrNull()?.id ?: "")
            }
        } else {
            seasonView.loadSeasons()
        }
    }

    // Load standing during season selection.
    private fun loadSeasonStanding() {
        // Spinner-driven counterpart of refreshSelectedStanding; it assumes a selected item
        // exists.
        with(viewBinding.spinner.selectedItem as StatisticTeamSeasonModel) {
            seasons.first { it.tournament.id == seasonId }.run {
                standingPresenter.loadStanding(id, teamStanding.total.firstOrNull()?.id ?: "")
            }
        }
    }

    // Loading state.
    override fun setRefreshing(isLoading: Boolean) {
        // The pull-to-refresh indicator is always stopped, because loadingState shows progress
        // instead; the list is hidden while loading.
        with(viewBinding) {
            refreshLayout.isRefreshing = false
            loadingState.root.isVisible = isLoading
            recyclerView.isGone = isLoading
        }
    }

    // Show team standing.
    override fun showTeamStanding(standingList: StandingModel) {
        // Chips are removed and rebuilt on every result. "all" is always added, with a divider;
        // home and away are added only when both are non-empty, otherwise the group is hidden.
        standingList?.let {
            viewBinding.chipGroup.removeAllViews()
            val filterAll = getString(R.string.standing_filter_all)
            addFilterChip("all", filterAll, standingList.total, true)
            if (it.home.isNotEmpty() && it.away.isNotEmpty()) {
                viewBinding.chipGroup.isGone = false
                val filterHome = getString(R.string.standing_filter_home)
                addFilterChip("home", filterHome, standingList.home)
                val filterAway = getString(R.string.standing_filter_away)
                addFilterChip("away", filterAway, standingList.away)
            } else {
                viewBinding.chipGroup.isGone = true
            }
            // Checking the first chip fires its listener, which fills the list and sets
            // selectedSeason.
            getCheckedChip()?.isChecked = true
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    // Show seasons spinner.
    override fun showSeasons(seasons: List<StatisticTeamSeasonModel>) {
        // Keeps only the entries with a season in this tournament, so the lookups by seasonId in
        // the load methods can find one.
        val particularSeasons = ArrayList<StatisticTeamSeasonModel>()
        seasons.forEach { team ->
            if (team.seasons.any { it.tournament.id == seasonId }) particularSeasons.add(team)
        }
        seasonAdapter.updateSeasons(particularSeasons)
        // Selects the first entry; selection events reach loadSeasonStanding through the listener
        // set in onCreate.
        viewBinding.spinner.setSelection(0)
    }

    override fun showSeasonError(isEnable: Boolean) {
        // The zero view's retry action is refreshSelectedStanding, set in onCreate.
        if (isEnable) zeroViewHolder.showError(null) else zeroViewHolder.hide()
    }

    // Set listeners.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            spinner.adapter = seasonAdapter
            spinner.onItemSelectedListener = ItemSelectedDispatcher().apply {
                setItemSelectedListener { _, _, _, _ ->
                    loadSeasonStanding()
                }
            }
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(this@TournamentActivity, R.color.accent))
            // Pull-to-refresh tracks PTR first, then reloads the standing, or the seasons if none
            // are shown.
            refreshLayout.setOnRefreshListener {
                trackEvent(PTR.defaultParams())
                refreshSelectedStanding()
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = standingAdapter
            recyclerView.itemAnimator = SlideFadeItemAnimator()
            // An idle state posts the fab check after scroll_check_delay; any other state cancels
            // the pending check, so the fab only updates once scrolling has settled.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handler.postDelayed(scrollCheckRunnable, resources.getInteger(R.integer.scroll_check_delay)
                            .toLong())
                    } else {
                        handler.removeCallbacks(scrollCheckRunnable)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The overlay shows once the first completely visible item is past index 0,
                    // that is, the list has left its top.
                    overlayView.isVisible = layoutManager.findFirstCompletelyVisibleItemPosition() > 0
                    fab.hide()
                }
            })
            // Re-checks the previous chip when the group reports NO_ID, so one filter always stays
            // selected.
            chipGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != View.NO_ID) checkedChipId = checkedId else chipGroup.check(checkedChipId)
            }
            fab.setOnClickListener {
                // The direction event is tracked from where the team line is relative to the
                // visible range, before the scroll moves it.
                if (layoutManager.isBeforeFirstVisible(teamPosition)) {
                    trackEvent(NAVIGATION_UP.defaultParams())
                } else {
                    trackEvent(NAVIGATION_DOWN.defaultParams())
                }
                scrollToTeam()
            }
            // Created here, so showSeasonError needs onCreate to have run; lateinit would throw
            // otherwise.
            zeroViewHolder = ZeroViewHolder(includedBar.root, ::refreshSelectedStanding) {
                trackEvent(ERROR_NOTIFY_US.singleParam(it))
            }
        }

        seasonView.loadSeasons()
    }

    override fun onDestroy() {
        // Both are disposed before super.onDestroy.
        seasonView.dispose()
        standingPresenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // A screen view is tracked on resume only once both the season and the filter are known;
        // the first track comes from the selectedSeason observer.
        if (selectedSeason.first.isNotEmpty() && selectedSeason.second.isNotEmpty()) {
            trackScreenView()
        }
    }

    private object DefaultSeasonAdapterFactory : () -> SeasonAdapter {

        override fun invoke(): SeasonAdapter {
            return SeasonAdapter(R.layout.item_spinner_season)
        }
    }

    /**
     * Used by updateTeamList to pick standing lines out of the mixed item list.
     */
    private object TeamStandingFilter : (Any?) -> Boolean {

        override fun invoke(item: Any?): Boolean {
            return item is TeamStandingLineModel
        }
    }

    /**
     * Passed to StandingAdapter as its click callback; as an object declaration it holds no
     * reference to the activity.
     */
    private object TeamClickListener : (TeamStandingLineModel) -> Unit {

        // Team clicks have no action on this screen.
        private fun onTeamClick(line: TeamStandingLineModel) {
        }

        override fun invoke(line: TeamStandingLineModel) {
            onTeamClick(line)
        }
    }

    internal companion object {

        /**
         * The team whose line updateTeamList searches for and the fab scrolls to; it is also
         * passed to StandingAdapter.
         */
        private const val CURRENT_TEAM_ID = "borussia_dortmund"
    }
}
