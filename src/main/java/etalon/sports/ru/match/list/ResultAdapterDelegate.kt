/*
 * Claims MatchItem entries with RESULT status, builds ResultMatchViewHolder rows from the result
 * layout and binds them, passing the click callbacks through. It also reports each time a result
 * row with betting is attached to the window.
 */
package etalon.sports.ru.match.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import matches.MatchItem
import status.MatchStatus

class ResultAdapterDelegate(
    private val clickListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (url: String, status: MatchStatus) -> Unit,
    private val onShowBettingListener: (status: MatchStatus) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Other item types and statuses are left for other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchItem && (items[position] as MatchItem).status == MatchStatus.RESULT

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ResultMatchViewHolder(
            view = parent.inflate(LayoutIds.item_match_list_result),
            clickListener = clickListener,
            onClickBettingListener = onClickBettingListener
        )

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ResultMatchViewHolder).bind(items[position] as MatchItem)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, so scrolling a row off screen and back fires the listener again;
        // attach follows bind, so item is already set.
        if (holder is ResultMatchViewHolder && holder.item.hasBetting) {
            onShowBettingListener(holder.item.status)
        }
    }
}
