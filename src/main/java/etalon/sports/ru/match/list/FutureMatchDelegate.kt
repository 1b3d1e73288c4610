/*
 * Handles MatchItem entries whose status is NOT_STARTED in a delegate-based RecyclerView adapter.
 * It inflates the future-match layout and hands the match-click and betting-click callbacks to
 * FutureMatchViewHolder. The betting-shown callback stays here and fires from
 * onViewAttachedToWindow, using the item stored by the holder's bind.
 */
package etalon.sports.ru.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class FutureMatchDelegate(
    private val clickListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (url: String, status: MatchStatus) -> Unit,
    private val onShowBettingListener: (status: MatchStatus) -> Unit
) : AdapterDelegate<List<@JvmSuppressWildcards Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The type check runs first, so the cast happens only for MatchItem entries; other
        // statuses are left for other delegates.
        return items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.NOT_STARTED
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchViewHolder(
            parent.inflate(
                LayoutIds.item_match_list_future
            ),
            clickListener,
            onClickBettingListener
        )

    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FutureMatchViewHolder).bind(items[position] as MatchItem)

    }

    /**
     * This fires on every attach, so a row scrolled off and back reports again; bind must already
     * have set the holder's lateinit item.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is FutureMatchViewHolder) {
            if (holder.item.showBetting) {
                onShowBettingListener(holder.item.status)
            }
        }
    }
}
