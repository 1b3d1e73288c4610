/*
 * Handles list items that are a TourMatch with NOT_STARTED status. It inflates the future-match
 * row layout for them, binds them through FutureMatchViewHolder and passes the shared click
 * listener, which receives the match id.
 */
package etalon.sports.ru.match.item.tour

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import status.MatchStatus
import etalon.sports.ru.match.model.TourMatch

class FutureMatchAdapterDelegate(
    private val onClickMatchListener: (String) -> Unit
): AdapterDelegate<List<Any>>() {
    /**
     * Any other item type or status returns false, which leaves the position to another delegate,
     * such as the live or postponed one.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let { item ->
            item is TourMatch && item.status == MatchStatus.NOT_STARTED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FutureMatchViewHolder(parent.inflate(R.layout.item_other_match_list_future), onClickMatchListener)
    }

    /**
     * Both casts depend on isForViewType having accepted this position. Payloads are ignored, so
     * every update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as FutureMatchViewHolder).bind(items[position] as TourMatch)
    }
}
