/*
 * Claims teaser models whose status is NOT_STARTED or NEXT and shows them with a
 * MatchSummaryFutureTeaserViewHolder. That holder receives the teaser click callback and the
 * custom betting ad click callback. On each attach of such a holder, the delegate reports a
 * betting block show and fires a view event for the teaser's ad.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import status.MatchStatus

class UpcomingMatchTeaserDelegate(
    private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit,
    private val customAdBettingClickListener: (String) -> Unit,
    private val onShowBettingListener: (MatchStatus, BettingAdKind) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchSummaryFutureTeaserViewHolder(
            parent.inflate(LayoutIds.UPCOMING),
            onMatchBigTeaserListener,
            customAdBettingClickListener
        )

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Unlike the head-to-head delegates, there is no once-only flag here. Each attach,
        // including after scrolling back, reports the BET_AND_WATCH show again. The ad VIEW event
        // fires only when both the ad and its eventListener are non-null.
        if (holder is MatchSummaryFutureTeaserViewHolder) {
            onShowBettingListener(holder.item.status, BettingAdKind.BET_AND_WATCH)
            holder.item.ad?.eventListener?.invoke(AdEventType.VIEW)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MatchSummaryTeaserModel &&
            (item.status == MatchStatus.NOT_STARTED || item.status == MatchStatus.NEXT)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as MatchSummaryFutureTeaserViewHolder).bind(items[position] as MatchSummaryTeaserModel)
}
