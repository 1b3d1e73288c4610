/*
 * Handles list items that are a TourMatch with POSTPONED status. It inflates the postponed row
 * layout and creates a PostponedMatchViewHolder with the shared click listener. Each bind passes
 * the matched TourMatch to that holder.
 */
package etalon.sports.ru.match.item.tour

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.R
import status.MatchStatus
import etalon.sports.ru.match.model.TourMatch

class PostponedMatchAdapterDelegate(
    private val onClickMatchListener: (String) -> Unit
): AdapterDelegate<List<Any>>() {
    /**
     * Returns false for non-TourMatch items and for any other status, so each status is handled by
     * its own delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let { item ->
            item is TourMatch && item.status == MatchStatus.POSTPONED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PostponedMatchViewHolder(parent.inflate(R.layout.item_other_match_list_postponed), onClickMatchListener)
    }

    /**
     * Payloads are ignored and the row is fully rebound. The casts assume this delegate's
     * isForViewType accepted the position.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PostponedMatchViewHolder).bind(items[position] as TourMatch)
    }
}
