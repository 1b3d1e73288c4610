/*
 * Builds and binds the feed rows for MatchBlock items, each row a horizontal pager of compact
 * match teasers, passing the five callbacks on to CompactTeaserViewHolder. When a row is attached
 * to the window, it reports a betting impression for the match the row was last bound to, so a row
 * scrolled back into view is reported again.
 */
package etalon.sports.ru.feed.teaser.compact.new_

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.R
import matches.MatchItem
import status.MatchStatus
import app.status.ScrollDirection as TimeDirection

class CompactTeaserDelegate(
    private val onMatchSmallTeaserListener: (match: MatchItem) -> Unit,
    private val onMatchPageSelectedListener: (id: String, direction: TimeDirection) -> Unit,
    private val onClickBettingListener: (id: String, state: MatchStatus) -> Unit,
    private val onShowBettingListener: (state: MatchStatus, bettingKind: BettingAdKind) -> Unit,
    private val onClickBettingCustomAdListener: ((bannerId: String) -> Unit)
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CompactTeaserViewHolder(
            parent.inflate(
                R.layout.item_compact_teaser
            ),
            onMatchSmallTeaserListener,
            onMatchPageSelectedListener,
            onClickBettingListener,
            onShowBettingListener,
            onClickBettingCustomAdListener
        )
    }

    /**
     * RecyclerView binds a holder before attaching it, so currentMatch has been set by bind here.
     * A custom ad takes priority: it gets a VIEW event and is reported as BET_AND_WATCH. Otherwise
     * hasOdds alone is enough for BETTING_ODDS, without the non-empty odds check that the holder's
     * trackBetting makes.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        (holder as? CompactTeaserViewHolder)?.let { viewHolder ->
            val match = viewHolder.currentMatch

            if (match.customAd != null) {
                match.customAd?.eventListener?.invoke(AdEventType.VIEW)
                onShowBettingListener(match.status, BettingAdKind.BET_AND_WATCH)
            } else if (match.hasOdds) {
                onShowBettingListener(match.status, BettingAdKind.BETTING_ODDS)
            }
        }
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ) = items[position] is MatchBlock

    /**
     * Payloads are ignored and the whole block is rebound. The hard casts rely on isForViewType
     * having matched a MatchBlock.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CompactTeaserViewHolder).bind(items[position] as MatchBlock)
    }
}
