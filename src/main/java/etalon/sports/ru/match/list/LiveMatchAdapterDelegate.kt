/*
 * Lets an adapter built on AdapterDelegates over a mixed List<Any> show MatchItem rows whose
 * status is NEXT, inflating the next-match layout into a NextMatchViewHolder. Three callbacks go
 * to the holder, which fires them on clicks. onShowBettingListener stays here and fires each time
 * a bound row that shows betting is attached to the window, so it can fire again when the row
 * scrolls back into view.
 */
package etalon.sports.ru.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class LiveMatchAdapterDelegate(
    private val onMatchListener: (MatchItem) -> Unit,
    private val onDiscussListener: () -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus) -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The second cast is needed because the smart cast does not carry over to a second
        // items[position] call. Items of any other type or status are left for other delegates.
        return items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.NEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NextMatchViewHolder(
            parent.inflate(LayoutIds.itemMatchListNext),
            onMatchListener,
            onDiscussListener,
            onClickBettingListener
        )
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NextMatchViewHolder).bind(items[position] as MatchItem)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NextMatchViewHolder) {
            if (holder.item.isShownBetting) {
                onShowBettingListener(holder.item.status)
            }
        }
    }
}
