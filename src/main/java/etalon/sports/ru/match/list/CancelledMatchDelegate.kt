/*
 * Supplies the list row for a cancelled match. isForViewType claims a position only when it holds
 * a MatchItem whose status is CANCELLED. The holder is built from the cancelled-match layout with
 * the click and betting callbacks, and binding hands it the item.
 */
package etalon.sports.ru.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class CancelledMatchDelegate(
    private val clickListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CanceledMatchViewHolder(
            parent.inflate(LayoutIds.canceledMatch),
            clickListener,
            onClickBettingListener
        )
    }

    /**
     * RecyclerView calls this on every attach, so a row with betting that scrolls back into view
     * reports its status again through the show-betting callback.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CanceledMatchViewHolder) {
            if (holder.item.hasBetting) {
                onShowBettingListener.invoke(holder.item.status)
            }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The type check runs first, so the cast is reached only for a MatchItem.
        return items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.CANCELLED
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CanceledMatchViewHolder).bind(items[position] as MatchItem)
    }

}
