/*
 * Adapter delegate that claims only TourMatch items with status CANCELLED and binds them to a
 * cancelled-match row, which is given the click callback.
 */
package etalon.sports.ru.match.item.tour

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateView
import etalon.sports.ru.match.LayoutIds
import status.MatchStatus
import tour.TourMatch

class CancelledMatchDelegate(
    private val onClickMatchListener: (String) -> Unit

) :
    AdapterDelegate<List<Any>>() {

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CanceledMatchViewHolder).bind((items[position] as TourMatch))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TourMatch && (items[position] as TourMatch).status == MatchStatus.CANCELLED

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CanceledMatchViewHolder(parent.inflateView(LayoutIds.itemCancelledMatch), onClickMatchListener)
    }
}
