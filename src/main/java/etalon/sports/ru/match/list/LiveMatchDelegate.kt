/*
 * Handles MatchItem entries with LIVE status in a delegate-based RecyclerView adapter. It inflates
 * the live layout and passes the match, discuss and betting-click callbacks to
 * LiveMatchViewHolder. Betting impressions are reported from onViewAttachedToWindow through
 * onShowBettingListener, with the bound item's status.
 */
package etalon.sports.ru.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class LiveMatchDelegate(
    private val onMatchListener: (MatchItem) -> Unit,
    private val onDiscussListener: () -> Unit,
    private val onClickBettingListener: (url: String, status: MatchStatus) -> Unit,
    private val onShowBettingListener: (status: MatchStatus) -> Unit
) : AdapterDelegate<List<@JvmSuppressWildcards Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The type check comes before the cast, so entries that are not MatchItem are rejected
        // safely; other statuses belong to other delegates.
        return items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.LIVE
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveMatchViewHolder(
            parent.inflate(
                LayoutIds.item_match_list_live
            ),
            onMatchListener,
            onDiscussListener,
            onClickBettingListener
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as LiveMatchViewHolder).bind(items[position] as MatchItem)

    }

    /**
     * This runs on every attach, so a re-shown row reports again. It reads holder.item, so the
     * holder must have been bound before it is attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)


        if (holder is LiveMatchViewHolder) {
            if (holder.item.showBetting) {
                onShowBettingListener(holder.item.status)
            }
        }
    }
}
