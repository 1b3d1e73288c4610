/*
 * Shows finished tour matches in the match list. isForViewType accepts only TourMatch items whose
 * status is RESULT. The delegate inflates the result layout into a ResultMatchViewHolder that
 * carries the click callback, and binds the item to that holder.
 */
package etalon.sports.ru.match.item.tour

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import model.TourMatch
import status.MatchStatus

class ResultMatchDelegate(
    private val onClickMatchListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ResultMatchViewHolder(parent.inflate(LayoutIds.item_other_match_list_result), onClickMatchListener)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TourMatch && (items[position] as TourMatch).status == MatchStatus.RESULT

    /**
     * The casts are valid because this runs only for items that isForViewType accepted.
     */
    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) =
        (holder as ResultMatchViewHolder).bind(items[position] as TourMatch)
}
