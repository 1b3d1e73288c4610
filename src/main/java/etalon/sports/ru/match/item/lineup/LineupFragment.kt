/*
 * Builds the recycler rows for a match's lineups screen and shows them in one of two modes, chosen
 * by two toggles: a formation scheme or a plain per-team list. In scheme mode each team gets rows
 * per formation group, followed by rows of four players for both lineups. In list mode each
 * substitution is paired with the player it replaces, and the unused substitutes come after. The
 * presenter loads the data and calls showLineup, which caches the last response and error so
 * toggle clicks can redraw without reloading. Every builder appends models to one shared ArrayList
 * in a fixed order. Card-type events are removed from a mutable event list as they are attached to
 * players.
 */
package etalon.sports.ru.match.item.lineup

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.ColorIds
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.intOrZero
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.MatchView
import etalon.sports.ru.match.R
import app.binding2.MatchListBinding2 as FragmentMatchLineupBinding
import etalon.sports.ru.match.item.lineup.SubstitutionKind.NO_SUB
import etalon.sports.ru.match.item.lineup.SubstitutionKind.SUB
import etalon.sports.ru.match.item.lineup.SubstitutionKind.SUB_IN
import etalon.sports.ru.match.item.lineup.SubstitutionKind.SUB_OUT
import etalon.sports.ru.match.module.MatchModule
import etalon.sports.ru.match.module.MatchModuleProvider
import app.match.events.Event
import app.match.events.EventEntity
import app.match.events.FoulEventEntity
import app.match.events.PenaltyEventEntity
import app.match.events.ScoreChangeEntity
import app.match.events.SubstitutionEntity
import app.match.events.YellowCardEntity
import zeroview.ZeroViewHolder
import lineup.Lineup
import lineup.LineupGroup
import lineup.LineupMatch
import lineups.TeamLineup
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.player.PlayerPosition

class LineupFragment : BaseFragment(), MatchView {

    private val viewBinding by viewBinding(FragmentMatchLineupBinding::bind)
    /**
     * Both holders are assigned in onViewCreated, so showError and setZeroVisible must not run
     * before it.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    private lateinit var errorViewHolder: ZeroViewHolder
    /**
     * Cached by showLineup so both toggle listeners can redraw the last result without a new load.
     */
    private var lastResponse: LineupMatch? = null
    private var lastError: Throwable? = null

    /**
     * The fragment must be built through create so that the "id" argument exists, because the cast
     * fails on a missing value the first time this is read.
     */
    private val matchId: String by lazy {
        arguments?.getString("id") as String
    }

    /**
     * The presenter is given this fragment as a parameter, and it reports back through the
     * MatchView methods below.
     */
    private val presenter by inject<MatchPresenter> { parametersOf(this) }
    private val navigator by inject<ScreenIntentFactory>()

    /**
     * The first callback reports a notify-us event, and the second opens the search result screen
     * for the tapped item's id, or an empty id when the item is null.
     */
    private val adapter by lazy {
        LineupAdapter(
            { trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) },
            {
                startActivity(navigator.getSearchResultIntent(it?.id ?: ""))
            }
        )
    }

    companion object {

        /**
         * The key "id" must match the one matchId reads.
         */
        fun create(matchId: String): LineupFragment {
            return LineupFragment().apply {
                arguments = Bundle().apply {
                    putString("id", matchId)
                }
            }
        }
    }

    /**
     * A non-null error becomes a CacheModel row placed before any lineup rows, so stale data can
     * be shown along with the failure.
     */
    private fun addError(items: ArrayList<Any>, error: Throwable?) {
        error?.let { items.add(CacheModel(it)) }
    }

    /**
     * The home flag is carried by the divider model, so home and away dividers can differ.
     */
    private fun addDivider(items: ArrayList<Any>, isHome: Boolean) {
        items.add(MatchGoalModel(isHome))
    }

    private fun addSpacer(items: ArrayList<Any>) {
        items.add(FormationDividerModel())
    }

    /**
     * The header row is added only when both team and formation are present, and a null name or
     * scheme becomes an empty string.
     */
    private fun addFormations(items: ArrayList<Any>, lineup: TeamLineup?) {
        applyIfBothNonNull(lineup?.team, lineup?.formation) { team, formation ->
            items.add(FormationModel(team.name.orEmpty(), formation.scheme.orEmpty()))
        }
    }

    /**
     * Nothing is added unless the team has both lineup entries and formation groups.
     */
    private fun addStartingLineup(
        items: ArrayList<Any>,
        lineup: TeamLineup?,
        events: List<EventEntity?>?,
        isHome: Boolean
    ) {
        val lineups = lineup?.lineups ?: return
        val groups = lineup?.formation?.groups ?: return
        addLineupItems(items, lineups, groups, events, lineup?.team?.slug, isHome)
    }

    private fun addSubstitutesHeader(items: ArrayList<Any>) {
        items.add(MatchLineupLabelModel(getString(R.string.lineup_formation_substitutes), isSubstitution = true))
    }


    private fun addSeparator(items: ArrayList<Any>) {
        items.add(FormationDividerModel(true))
    }


    /**
     * Entries flagged isSubstitution true are walked as the outgoing side, and entries flagged
     * false form the pool searched for incoming players. If groupBy yields no entries for either
     * flag, that group is null and the whole section is skipped. Example: if a walked entry's
     * player has a substitution with playerIn B, and B is in the pool, the output is a SUB row,
     * then a SubstitutionModel at the event minute (0 when absent), and B then leaves the pool.
     */
    private fun addSubstitutionsSection(
        items: ArrayList<Any>,
        lineups: List<Lineup>,
        events: List<EventEntity?>?,
        teamSlug: String?
    ) {
        val grouped = lineups.groupBy { it.isSubstitution }
        val starters = grouped[true]?.toMutableList()
        val subs = grouped[false]?.toMutableList()

        val subsEvents = ArrayList<SubstitutionEntity>()
        val otherEvents = ArrayList<Event>()
        events?.forEach {
            // Null entries and entries with a null value are skipped.
            when (val value = it?.value ?: return@forEach) {
                is SubstitutionEntity -> subsEvents.add(value)
                else -> otherEvents.add(value)
            }
        }
        // This flag is true only for the slug "borussia_dortmund" and is passed to every row
        // model.
        val isBorussia = teamSlug == "borussia_dortmund"

        applyIfBothNonNull(starters, subs) { startersList, subsList ->
            for (starter in startersList) {
                // Only the first substitution whose playerOut matches is used.
                val substitution = subsEvents.find { it.playerOut?.id == starter.player?.id }
                val starterEventModel = buildEventSummary(starter, otherEvents)
                if (substitution != null) {
                    items.add(MatchLineupModel(starter, starterEventModel, SUB, isBorussia))
                    // When the incoming player is not in the pool, the SUB row stays without a
                    // following SubstitutionModel.
                    val substitute = subsList.find { it.player?.id == substitution.playerIn?.id } ?: continue
                    items.add(
                        SubstitutionModel(
                            substitution.matchTime.intOrZero(),
                            substitute,
                            buildEventSummary(substitute, otherEvents),
                            isBorussia
                        )
                    )
                    // Removing the incoming player keeps them out of the unused-substitutes list
                    // below.
                    subsList.removeAll { it.player?.id == substitution.playerIn?.id }
                } else {
                    items.add(MatchLineupModel(starter, starterEventModel, NO_SUB, isBorussia))
                }
            }
            items.add(MatchLineupLabelModel(getString(R.string.match_lineup_unused_subs)))
            // Whatever remains in the pool, minus players with UNKNOWN position, is listed as
            // unused.
            items.addAll(
                subsList.filter { it.player?.position != PlayerPosition.UNKNOWN }
                    .map { MatchLineupModel(it, substitution = NO_SUB, isTeam = isBorussia) }
            )
        }
    }

    /**
     * The order differs by side. Home gives header, divider, players, while away gives header,
     * players, divider, so the two dividers sit between the teams.
     */
    private fun addTeamSection(
        items: ArrayList<Any>,
        lineup: TeamLineup?,
        events: List<EventEntity?>?,
        asFirst: Boolean
    ) {
        addFormations(items, lineup)
        if (asFirst) {
            addDivider(items, true)
        }
        addStartingLineup(items, lineup, events, asFirst)
        if (!asFirst) {
            addDivider(items, false)
        }
    }

    /**
     * Each non-substitution entry becomes one cell. If a substitution brought this player in, the
     * cell instead shows the playerOut's entry, marked SUB_OUT. Any starter slot held by that
     * outgoing player is then overwritten with the current entry.
     */
    private fun addTeamLineup(items: ArrayList<Any>, lineup: TeamLineup?, events: List<EventEntity?>?) {
        val lineups = lineup?.lineups ?: return
        val startingLineup = lineups.filter { it != null && !it.isSubstitution }.toMutableList()
        val subsEvents = ArrayList<SubstitutionEntity>()
        val otherEvents = ArrayList<Event>()
        events?.forEach {
            when (val value = it?.value ?: return@forEach) {
                is SubstitutionEntity -> subsEvents.add(value)
                else -> otherEvents.add(value)
            }
        }
        val isBorussia = lineup?.team?.slug == "borussia_dortmund"

        val section = ArrayList<MatchLineupModel>()
        startingLineup.forEachIndexed { index, item ->
            val substitution = subsEvents.find { subIn -> subIn.playerIn?.id == item?.player?.id }

            val lineupItem = if (substitution != null) {
                // The whole lineup is searched here, not only starters. When the outgoing player
                // is missing, lineupItem is null and the cell is skipped.
                lineups.find { out -> out?.player?.id == substitution.playerOut?.id }.also {
                    startingLineup.indexOfFirst { starter -> starter?.player?.id == substitution.playerOut?.id }
                        .takeIf { it != -1 }
                        ?.let {
                            startingLineup[it] = item // Замена игрока на концепте
                        }
                }
            } else item

            if (lineupItem != null) {
                val eventsModel = buildEventSummary(lineupItem, otherEvents)
                // Каждые четыре игрока образуют отдельный ряд
                if (index.isSectionBreak()) {
                    items.add(MatchFormationItemModel(section.toList(), true))
                    section.clear()
                }
                section.add(
                    MatchLineupModel(
                        lineupItem,
                        eventsModel,
                        if (lineupItem != item) SUB_OUT else NO_SUB,
                        isBorussia
                    )
                )
            }
        }
        // The last partial row is flushed here, and it is empty when the team had no starters.
        items.add(MatchFormationItemModel(section.toList(), true))
        section.clear()
    }

    /**
     * The order is substitutes label, home rows, separator, away rows.
     */
    private fun addFormationsSection(
        items: ArrayList<Any>,
        homeLineup: TeamLineup?,
        awayLineup: TeamLineup?,
        events: List<EventEntity?>?
    ) {
        addSubstitutesHeader(items)

        addTeamLineup(items, homeLineup, events)
        addSeparator(items)
        addTeamLineup(items, awayLineup, events)
    }

    /**
     * Scheme-mode order: optional error row, home section, spacer, away section, then the combined
     * four-per-row formations.
     */
    private fun buildLineupItems(response: LineupMatch, error: Throwable?): List<Any> = ArrayList<Any>().apply {
        addError(this, error)

        addTeamSection(this, response.home, response.events, true)
        addSpacer(this)
        addTeamSection(this, response.away, response.events, false)

        addFormationsSection(this, response.home, response.away, response.events)
    }

    /**
     * The take calls remove the event they match from otherEvents. A matched event is therefore
     * attached to only one row, even if the same player id appears twice.
     */
    private fun buildEventSummary(lineup: Lineup, otherEvents: ArrayList<Event>) =
        MatchLineupEventModel(
            otherEvents.takeRedCard(lineup),
            otherEvents.takeYellowCard(lineup),
            otherEvents.takeSendOff(lineup),
            otherEvents.countGoals(lineup)
        )

    /**
     * List mode has no spacer between teams; each team starts with its own name label.
     */
    private fun buildSimpleItems(response: LineupMatch, error: Throwable?): List<Any> = ArrayList<Any>().apply {
        addError(this, error)

        addSimpleLineup(this, response.home, response.events)
        addSimpleLineup(this, response.away, response.events)
    }

    private fun addSimpleLineup(
        items: ArrayList<Any>,
        lineup: TeamLineup?,
        events: List<EventEntity?>?
    ) {
        val team = lineup?.team
        team?.let { items.add(MatchLineupLabelModel(it.name.orEmpty())) }

        // Null entries are dropped before pairing.
        lineup?.lineups?.filterNotNull()?.let { addSubstitutionsSection(items, it, events, team?.slug) }
    }

    /**
     * This finds the first PenaltyEventEntity for this player id, removes it, and returns true, or
     * returns false when none matches. Two null ids also count as a match.
     */
    private fun ArrayList<Event>.takeYellowCard(lineup: Lineup) = find {
        it is PenaltyEventEntity && it.player?.id == lineup.player?.id
    }?.let {
        remove(it)
        true
    } ?: false

    /**
     * Same consume-once lookup, matching FoulEventEntity.
     */
    private fun ArrayList<Event>.takeRedCard(lineup: Lineup) = find {
        it is FoulEventEntity && it.player?.id == lineup.player?.id
    }?.let {
        remove(it)
        true
    } ?: false

    /**
     * Same consume-once lookup, matching YellowCardEntity.
     */
    private fun ArrayList<Event>.takeSendOff(lineup: Lineup) = find {
        it is YellowCardEntity && it.player?.id == lineup.player?.id
    }?.let {
        remove(it)
        true
    } ?: false

    /**
     * Goals are counted without removal, so every matching ScoreChangeEntity counts each time this
     * is called.
     */
    private fun ArrayList<Event>.countGoals(lineup: Lineup): Int =
        count { it is ScoreChangeEntity && it.goalScorer?.id == lineup.player?.id }

    /**
     * Builds one row per formation group. A group player substituted out is shown as the incoming
     * player, marked SUB_IN, when that player is found among the non-substitution entries.
     */
    private fun addLineupItems(
        items: ArrayList<Any>,
        teamLineups: List<Lineup?>,
        formationGroups: List<LineupGroup?>,
        events: List<EventEntity?>?,
        teamSlug: String?,
        isHome: Boolean
    ) {

        val substitutionEvents = ArrayList<SubstitutionEntity>()
        val otherEvents = ArrayList<Event>()
        events?.forEach { eventItem ->
            when (val event = eventItem?.value) {
                is SubstitutionEntity -> substitutionEvents.add(event)
                is Event -> otherEvents.add(event)
                else -> {}
            }
        }

        val lineups = teamLineups.filterNotNull().filter { !it.isSubstitution }.toMutableList()

        val isBorussia = teamSlug == "borussia_dortmund"
        // The away groups are walked in reverse, so the away formation is drawn mirrored against
        // the home one.
        val groups = if (isHome) formationGroups else formationGroups.asReversed()
        for (group in groups) {
            val groupModels = group?.players?.filterNotNull()?.map { lineup ->
                // Замена игроков
                val substitution = substitutionEvents.find {
                    it.playerOut?.id == lineup.player?.id
                }
                val lineupItem = substitution?.let { sub ->
                    lineups.find { it.player?.id == sub.playerIn?.id }?.also {
                        // The found incoming entry is replaced by the outgoing one, so a later
                        // lookup for the same incoming id finds the outgoing player instead.
                        lineups[lineups.indexOf(it)] = lineup
                    }
                } ?: lineup

                MatchLineupModel(
                    lineupItem,
                    buildEventSummary(lineupItem, otherEvents),
                    if (lineupItem != lineup) SUB_IN else NO_SUB,
                    isBorussia
                )
            }

            // A null group still adds a row, with a null model list.
            items.add(MatchFormationItemModel(groupModels))
        }
    }

    /**
     * Index 0 is excluded, so the first row is never flushed empty.
     */
    private fun Int.isSectionBreak() = this != 0 && this % 4 == 0

    override fun setRefreshing(refresh: Boolean) {
        viewBinding.progress.isVisible = refresh
    }

    override fun setProgressVisible(visible: Boolean) = setRefreshing(visible)

    /**
     * Showing needs a non-null throwable. With isError true and a null throwable, nothing changes.
     */
    override fun showError(isError: Boolean, throwable: Throwable?) {
        if (isError) {
            throwable?.let { errorViewHolder.showError(it) }
        } else {
            errorViewHolder.hide()
        }
    }

    override fun trackEvent2(event: Map<String, Any>) {
        trackEvent(event)
    }

    /**
     * Screen views are tracked only while the view exists.
     */
    override fun onHidden() {
        if (view != null) trackScreenView()
    }

    /**
     * Stops the pull-to-refresh spinner and caches the data. When secondToggle is unchecked it
     * draws scheme mode; otherwise it draws list mode. A null response only clears the cache.
     */
    override fun showLineup(response: LineupMatch?, error: Throwable?) {
        viewBinding.swipeRefresh.isRefreshing = false
        lastResponse = response
        // Called without a throwable, this hides the error holder when there is no error. If the
        // data is still usable, the error reaches the user only as the CacheModel row.
        showError(error != null)
        setLastError(error)
        response?.let {
            if (!viewBinding.secondToggle.isChecked) return renderLineup(response, error)
            // List mode needs both teams' lineups. One empty list shows the zero view. A missing
            // list shows the zero view, or the error if there was one.
            applyIfBothNonNull(
                response.home?.lineups,
                response.away?.lineups
            ) { first, second ->

                if (first.isEmpty() || second.isEmpty()) {
                    setZeroVisible(true)
                } else {
                    setZeroVisible(false)
                    adapter.setItems(buildSimpleItems(response, error))
                }
            } ?: if (error == null) setZeroVisible(true) else showError(true, error)
        }
    }

    /**
     * The zero view and the content group are always shown opposite to each other.
     */
    private fun setZeroVisible(show: Boolean) {
        if (show) zeroViewHolder.show() else zeroViewHolder.hide()
        viewBinding.contentGroup.isVisible = !show
    }

    private fun setLastError(error: Throwable?) {
        this.lastError = error
    }

    /**
     * Scheme mode needs both formations and both group lists to be non-null and non-empty.
     * Otherwise it shows the zero view, or the error holder when an error came with the response.
     */
    private fun renderLineup(
        response: LineupMatch,
        error: Throwable?
    ) {
        applyIfBothNonNull(
            response.home?.formation,
            response.away?.formation
        ) { homeFormation, awayFormation ->
            applyIfBothNonNull(homeFormation.groups, awayFormation.groups) { firstGroup, secondGroup ->
                if (firstGroup.isEmpty() || secondGroup.isEmpty()) {
                    setZeroVisible(true)
                } else {
                    setZeroVisible(false)
                    adapter.setItems(buildLineupItems(response, error))
                }
            } ?: if (error == null) {
                setZeroVisible(true)
            } else {
                showError(true, error)
            }
        } ?: if (error == null) {
            setZeroVisible(true)
        } else {
            showError(true, error)
        }
    }

    /**
     * The analytics path uses "scheme" or "list" depending on which toggle is checked.
     */
    override fun getAnalyticsParams() = DeepLinkRoute.MATCH_LINEUPS.buildPathWithId(
        if (viewBinding.firstToggle.isChecked) "scheme" else "list", matchId
    )

    override fun getLayoutRes(): Int = R.layout.fragment_match_lineup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // Scheme mode is the default, with exactly one toggle checked.
            firstToggle.isChecked = true
            secondToggle.isChecked = false

            // Показываем ProgressBar сразу при создании View
            setRefreshing(true)

            // Clicking an unchecked toggle flips both toggles and tracks the view. Either way, the
            // cached response is drawn again.
            firstToggle.setOnClickListener {
                if (!firstToggle.isChecked) {
                    toggleChecked()
                    trackScreenView()
                }

                lastResponse?.let { response -> renderLineup(response, lastError) }
            }
            secondToggle.setOnClickListener {
                if (!secondToggle.isChecked) {
                    toggleChecked()
                    trackScreenView()
                }

                // showLineup reads secondToggle after the toggle, so the list is rendered.
                lastResponse?.let { response -> showLineup(response, lastError) }
            }

            // Retry from the error view reloads the same match.
            val errorHolder = ZeroViewHolder(
                rootView = dualRow.root,
                onRefresh = { presenter.loadLineup(matchId) },
                onNotify = { trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it)) }
            )
            errorViewHolder = errorHolder

            // The empty state has its own view: the error holder hides dualRow whenever a load succeeds.
            val zeroHolder = ZeroViewHolder(
                rootView = messageText,
                onRefresh = { presenter.loadLineup(matchId) },
                onNotify = {}
            )
            // This empty-state holder reloads on refresh and ignores notify requests.
            zeroViewHolder = zeroHolder

            // The cast assumes the fragment is attached to an activity when the view is created.
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity as Context, ColorIds.accent))
            // Pull to refresh sends the PTR event before reloading.
            swipeRefresh.setOnRefreshListener {
                trackEvent2(AnalyticsEvent.PTR.defaultParams())
                loadLineup()
            }

            with(listRecycler) {
                layoutManager = LinearLayoutManager(activity)
                adapter = this@LineupFragment.adapter
            }
        }

        // The first load starts only after the holders and adapter exist, because showLineup uses
        // them.
        presenter.loadLineup(matchId)
    }

    override fun getStartupTasks(): List<Module> = listOf(
        MatchModule.getModule(),
        MatchModuleProvider.getModule()
    )

    override fun onDestroy() {
        // The presenter is disposed before the base class teardown.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Flipping both toggles keeps exactly one checked, as long as they start opposite.
     */
    private fun toggleChecked() = with(viewBinding) {
        firstToggle.isChecked = !firstToggle.isChecked
        secondToggle.isChecked = !secondToggle.isChecked
    }

    private fun loadLineup() {
        presenter.loadLineup(matchId)
    }
}
