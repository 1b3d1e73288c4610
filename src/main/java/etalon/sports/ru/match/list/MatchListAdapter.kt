/*
 * Shows a mixed list of matches, ads, cache entries and a system-notification row, each drawn by
 * the first registered delegate that claims it, or else by FallbackDelegate. Callers replace the
 * whole list through updateItems, or change one match in place by id and notify only that row.
 * When batching is enabled, binding a match flagged pending clears its flag and queues its id in
 * pendingChanges. The queued ids go to the scroll listener when a position divisible by four is
 * bound or when flushPendingChanges is called.
 */
package etalon.sports.ru.match.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.banner.AdaptiveBannerDelegate
import etalon.sports.ru.ads.banner.HeaderBannerAdapter
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.fallback.FallbackDelegate
import matches.MatchItem
import status.MatchStatus
import app.status.ScrollDirection as MatchStatusCommon
import etalon.sports.ru.match.other.PendingChanges
import etalon.sports.ru.more.notification.widget.SystemNotificationAdapterDelegate
import etalon.sports.ru.other.DiffCallback
import app.match.events.MatchTimeEntity
import app.match.events.ScoreChangeEntity

class MatchListAdapter(
    onMatchListener: (item: MatchItem) -> Unit,
    onDiscussListener: () -> Unit,
    onNotifyListener: (tag: String) -> Unit,
    onOpenSystemNotificationListener: () -> Unit,
    onShowSystemNotificationListener: () -> Unit,
    onCloseSystemNotificationListener: () -> Unit,
    onClickBettingListener: (url: String, status: MatchStatus) -> Unit,
    onShowBettingListener: (status: MatchStatus) -> Unit,
    onScrollViewListener: (ids: List<String>, status: MatchStatusCommon) -> Unit) : ListDelegationAdapter<List<Any>>() {
    /**
     * While false, onBindViewHolder returns right after the delegate bind, so nothing is queued or
     * flushed automatically.
     */
    private var collapseEnabled: Boolean = false

    private val scrollListener = onScrollViewListener

    private val adTag = Ads.headerBannerUnitId

    private val adSizes: Array<AdSize> = arrayOf(
        AdSize.BANNER,
        AdSize.LARGE_BANNER,
        AdSize.FLUID
    )
    /**
     * One shared batch, filled in onBindViewHolder and emptied only through flushPendingChanges.
     * Its direction is that of the most recently queued match.
     */
    private val pendingChanges = PendingChanges(MatchStatusCommon.UNKNOWN, ArrayList())

    init {
        // Must be a mutable list, because updateItems and clearItems cast items to MutableList.
        items = ArrayList<Any>()

        // Register all of the actual delegates.
        delegatesManager
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .addDelegate(
                ResultAdapterDelegate(
                    onMatchListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                LiveMatchDelegate(
                    onMatchListener,
                    onDiscussListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                LiveMatchAdapterDelegate(
                    onMatchListener,
                    onDiscussListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                MatchListDelegate(
                    onMatchListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                CancelledMatchDelegate(
                    onMatchListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(
                FutureMatchDelegate(
                    onMatchListener,
                    onClickBettingListener,
                    onShowBettingListener
                )
            )
            .addDelegate(UnknownAdapterDelegate())
            .addDelegate(
                HeaderBannerAdapter(
                    { "match" },
                    adTag,
                    *adSizes
                )
            )
            .addDelegate(AdaptiveBannerDelegate({ "match" }, adTag))
            .addDelegate(
                SystemNotificationAdapterDelegate(
                    onOpenSystemNotificationListener,
                    onShowSystemNotificationListener,
                    onCloseSystemNotificationListener
                )
            )
            .setFallbackDelegate(FallbackDelegate())
    }


    private fun clearPendingChanges() {
        pendingChanges.scrollDirection = MatchStatusCommon.UNKNOWN
        pendingChanges.matchIdList.clear()
    }


    /** Replaces the items and dispatches the computed difference to the adapter. */
    fun updateItems(list: List<Any>) {
        // The copy is needed because items is cleared and refilled as the same object. Without it,
        // the diff would compare the new list with itself and report no change.
        val oldItems = items.toList()
        (items as MutableList).clear()
        (items as MutableList).addAll(list)

        // DiffCallback receives the new list first and the old list second. Passing false turns
        // off move detection, so a reordered row is reported as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(items, oldItems), false).dispatchUpdatesTo(this)
    }

    fun findMatch(id: String): MatchItem? {
        // Scans from the start and returns the first match with that id, or null when none has it.
        // Every single-match update below goes through this linear lookup.
        return items.firstOrNull { it is MatchItem && it.id == id } as MatchItem?
    }

    fun clearItems() {
        val size = items.size
        (items as MutableList).clear()
        // Uses the size read before clearing. On an empty list the removed range has length zero.
        notifyItemRangeRemoved(0, size)
    }

    /**
     * After this, each match is queued again on its next bind while batching is enabled. The flush
     * here sends only ids that were already queued.
     */
    fun markAllPending() {
        for (item in items) {
            if (item is MatchItem && item.pending.not()) {
                item.pending = true
            }
        }
        flushPendingChanges()
    }

    fun setResult(matchId: String, homeScore: Int, awayScore: Int) {
        findMatch(matchId)?.apply {
            status = MatchStatus.RESULT
            home?.setScore(homeScore)
            away?.setScore(awayScore)
            notifyItemChanged(items.indexOf(this))
        }
    }

    /**
     * Returns -1 for null, and indexOf also returns -1 when the item is not in the list.
     */
    private fun indexOfMatch(item: MatchItem?) = if (item == null) -1 else items.indexOf(item)

    private fun findFirstLiveIndex(): Int =
        items.indexOfFirst { it is MatchItem && (it.status == MatchStatus.LIVE || it.status == MatchStatus.NEXT) }

    /**
     * Gives FUTURE only when some LIVE or NEXT match exists and i is at or after the first one;
     * otherwise it gives PAST. For example, with the first LIVE match at 3, position 5 gives
     * FUTURE and position 2 gives PAST. With no live match, every position gives PAST.
     */
    private fun phaseAt(i: Int): MatchStatusCommon =
        when {
            hasLiveMatch() && isAtOrAfterLive(i) -> MatchStatusCommon.FUTURE
            hasLiveMatch() -> MatchStatusCommon.PAST
            else -> MatchStatusCommon.PAST
        }

    private fun hasLiveMatch(): Boolean = findFirstLiveIndex() != -1
    private fun isAtOrAfterLive(i: Int): Boolean = i >= findFirstLiveIndex()


    fun flushPendingChanges() {
        // Returns without calling the listener when nothing is queued, so the listener never
        // receives an empty id list.
        if (pendingChanges.matchIdList.isNotEmpty()) {
            scrollListener.invoke(pendingChanges.matchIdList, pendingChanges.scrollDirection)
            clearPendingChanges()
        }
    }

    fun setBatchingEnabled(enabled: Boolean) {
        collapseEnabled = enabled
    }

    /**
     * Changes scores through updateScore on both teams, while replaceScores uses setScore. If
     * either team is null, neither score changes, but the row is still notified.
     */
    fun updateScores(matchId: String, homeScore: Int, awayScore: Int) {
        findMatch(matchId)?.run {
            applyIfBothNonNull(this.home, this.away) { home, away ->
                home.updateScore(homeScore)
                away.updateScore(awayScore)
            }
            notifyItemChanged(indexOfMatch(this))
        }
    }

    fun replaceScores(matchId: String, homeScore: Int, awayScore: Int) {
        findMatch(matchId)?.run {
            applyIfBothNonNull(this.home, this.away) { home, away ->
                home.setScore(homeScore)
                away.setScore(awayScore)
            }
            notifyItemChanged(indexOfMatch(this))
        }
    }

    /**
     * Always copies the event's match time into statusText. For a ScoreChangeEntity, a team value
     * of "home" in any case adds one to the home score, and any other value adds one to the away
     * score. For example, "HOME" with a home score of 1 gives 2.
     */
    fun applyEvent(matchId: String, item: MatchTimeEntity) {
        findMatch(matchId)?.run {
            this.statusText = item.matchTime.toString()
            if (item is ScoreChangeEntity) {
                applyIfBothNonNull(this.home, this.away) { home, away ->
                    if (item.team.equals("home", ignoreCase = true)) {
                        home.setScore(home.score + 1)
                    } else {
                        away.setScore(away.score + 1)
                    }
                }
            }
            notifyItemChanged(indexOfMatch(this))
        }
    }

    fun updateStatusText(matchId: String, value: Int) {
        findMatch(matchId)?.run {
            this.statusText = value.toString()
            notifyItemChanged(indexOfMatch(this))
        }
    }

    /**
     * The normal delegate bind runs first, so the row is drawn before any queuing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)

        if (!collapseEnabled) {
            return
        }

        val item = items[position]
        if (item is MatchItem && item.pending) {
            item.pending = false
            // Each queued match overwrites the direction, so a batch carries the phase of its last
            // member.
            pendingChanges.scrollDirection = phaseAt(position)
            pendingChanges.matchIdList.add(item.id)
        }

        // Flushes at positions 0, 4, 8 and so on, even when the item bound there was not pending.
        // For example, binding 5, 6 and 7 queues three ids, which are sent when 8 is bound.
        if (position % 4 == 0) {
            flushPendingChanges()
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true tells RecyclerView to recycle a holder even when its view still has
        // transient state.
        return true
    }

    companion object {}
}
