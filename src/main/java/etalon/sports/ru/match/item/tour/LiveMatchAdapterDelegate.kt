/*
 * Handles list items that are a TourMatch with LIVE status. It inflates the live row layout and
 * binds the item through LiveMatchViewHolder. The click listener goes to each holder, which calls
 * it with the match id of the row that was tapped.
 */
package etalon.sports.ru.match.item.tour

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import status.MatchStatus
import etalon.sports.ru.match.model.TourMatch

class LiveMatchAdapterDelegate(
    private val onClickMatchListener: (String) -> Unit
): AdapterDelegate<List<Any>>() {
    /**
     * Any other type or status returns false, so the item goes to another delegate in the same
     * adapter.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let { item ->
            item is TourMatch && item.status == MatchStatus.LIVE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveMatchViewHolder(parent.inflate(R.layout.item_other_match_list_live), onClickMatchListener)
    }

    /**
     * Payloads are ignored and the full bind runs each time. The casts rely on isForViewType
     * accepting this position first.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as LiveMatchViewHolder).bind(items[position] as TourMatch)
    }
}
