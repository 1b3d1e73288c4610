/*
 * Supplies list rows for matches whose status is NEXT. It claims those items, inflates the
 * next-match layout into a NextMatchViewHolder and passes it the row and betting click callbacks.
 * The holder does the binding, while this class reports a betting impression each time a bound row
 * with betting is attached to the window.
 */
package etalon.sports.ru.match.world.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class NextMatchAdapterDelegate(
    private val onMatchListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (String, String) -> Unit,
    private val onShowBettingListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NextMatchViewHolder(
            parent.inflate(LayoutIds.item_world_football_match_next),
            onMatchListener,
            onClickBettingListener
        )
    }

    /**
     * RecyclerView binds a holder before attaching it, so the lateinit item is already set here.
     * This fires again on every re-attach, for example when a row scrolls back into view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NextMatchViewHolder){
            if (holder.item.hasBetting) {
                onShowBettingListener(holder.item.bettings.firstOrNull()?.match?.matchId ?: "")
            }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchItem
                && (items[position] as MatchItem).status == MatchStatus.NEXT
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The unchecked casts hold because the adapter routes only positions that passed
        // isForViewType here. Payloads are ignored, so every bind redraws the whole row.
        val viewHolder = holder as NextMatchViewHolder
        viewHolder.bind(items[position] as MatchItem)
    }
}
