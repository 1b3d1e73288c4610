/*
 * Feeds a mixed list of matches, team and tournament rows, placeholders, banners and notification
 * prompts to a RecyclerView through adapter delegates. Whole lists arrive through updateItems and
 * are diffed against the previous contents. Live events instead change one MatchItem in place,
 * found by id, and then redraw every row equal to it. All update methods share the single items
 * list created in init, and they return quietly when the id is not present.
 */
package etalon.sports.ru.match.world.list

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
import etalon.sports.ru.more.notification.widget.SystemNotificationAdapterDelegate
import etalon.sports.ru.other.DiffCallback
import app.match.events.MatchTimeEntity
import app.match.events.ScoreChangeEntity
import matches.MatchItem
import status.MatchStatus

class WorldMatchAdapter(
    onMatchListener: (item: MatchItem) -> Unit,
    onNotifyListener: (id: String) -> Unit,
    onOpenSystemNotificationListener: () -> Unit,
    onShowSystemNotificationListener: () -> Unit,
    onCloseSystemNotificationListener: () -> Unit,
    onClickBettingListener: (url: String, type: String) -> Unit,
    onShowBettingListener: (type: String) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    private val adUnitId = Ads.headerBannerUnitId
    private val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID)

    init {
        items = mutableListOf()
        // Delegates are asked in the order they were added, and the first whose isForViewType
        // accepts a position handles it; positions that no delegate claims go to FallbackDelegate.
        delegatesManager
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .addDelegate(ResultMatchAdapterDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(LiveMatchAdapterDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(NextMatchAdapterDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(PostponedMatchAdapterDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(CanceledMatchAdapterDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(FutureMatchAdapterDelegate(onMatchListener, onClickBettingListener, onShowBettingListener))
            .addDelegate(UnknownMatchAdapterDelegate())
            .addDelegate(MyTeamAdapterDelegate())
            .addDelegate(TournamentAdapterDelegate())
            .addDelegate(PlaceholderAdapterDelegate())
            .addDelegate(HeaderBannerAdapter({ "match" }, adUnitId, *adSizes))
            .addDelegate(AdaptiveBannerDelegate({ "match" }, adUnitId))
            .addDelegate(SystemNotificationAdapterDelegate(onOpenSystemNotificationListener, onShowSystemNotificationListener, onCloseSystemNotificationListener))
            .setFallbackDelegate(FallbackDelegate())
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true lets RecyclerView reuse a holder that still has transient state, such as
        // a running animation, instead of discarding it.
        return true
    }

    /** Redraws every row that shows the match: the club's pinned copy and its tournament's. */
    private fun notifyMatchChanged(item: MatchItem) {
        items.forEachIndexed { index, it -> if (it == item) notifyItemChanged(index) }
    }

    fun updateItems(list: List<Any>) {
        // A copy is taken first because items is the same list that is cleared and refilled below;
        // the diff then compares old and new contents without detecting moves.
        val oldItems = items.toList()
        (items as MutableList).clear()
        (items as MutableList).addAll(list)
        DiffUtil.calculateDiff(DiffCallback(items, oldItems), false).dispatchUpdatesTo(this)
    }

    fun findItemById(id: String): MatchItem? {
        // This is a linear scan over MatchItem entries only; with duplicate ids the first one
        // found is returned.
        return items.filterIsInstance<MatchItem>().find { it.id == id }
    }

    fun updateResult(matchId: String, homeScore: Int, awayScore: Int) {
        val match = findItemById(matchId) ?: return
        match.status = MatchStatus.RESULT
        // Safe calls let one side be updated even when the other is null, unlike updateScore,
        // which needs both sides.
        match.home?.score = homeScore
        match.away?.score = awayScore
        notifyMatchChanged(match)
    }

    fun updatePenalty(matchId: String, homePenalty: Int, awayPenalty: Int) {
        val match = findItemById(matchId) ?: return
        // If either side is null, neither penalty changes, yet the row is still redrawn.
        applyIfBothNonNull(match.home, match.away) { home, away ->
            home.penalty = homePenalty
            away.penalty = awayPenalty
        }
        notifyMatchChanged(match)
    }

    fun updateScore(matchId: String, homeScore: Int, awayScore: Int) {
        val match = findItemById(matchId) ?: return
        applyIfBothNonNull(match.home, match.away) { home, away ->
            home.score = homeScore
            away.score = awayScore
        }
        notifyMatchChanged(match)
    }

    fun applyMatchEvent(matchId: String, item: MatchTimeEntity) {
        val match = findItemById(matchId) ?: return
        // The time is replaced for every event type; only score changes touch the score.
        match.time = item.matchTime.toString()
        if (item is ScoreChangeEntity) {
            applyIfBothNonNull(match.home, match.away) { home, away ->
                if (item.team.equals("home", true)) {
                    home.score = home.score + 1
                } else {
                    away.score = away.score + 1
                }
            }
        }
        notifyMatchChanged(match)
    }

    fun updateMinute(matchId: String, minute: Int) {
        val match = findItemById(matchId) ?: return
        // Only the time text changes; status and score are kept.
        match.time = minute.toString()
        notifyMatchChanged(match)
    }
}
