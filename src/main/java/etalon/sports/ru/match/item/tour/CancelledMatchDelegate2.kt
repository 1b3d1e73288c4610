/*
 * Shows cancelled tour matches in the match list. isForViewType accepts only TourMatch items whose
 * status is CANCELLED. onCreateViewHolder inflates the unknown-match layout into an
 * UnknownMatchViewHolder that carries the click callback, and onBindViewHolder binds the item to
 * that holder.
 */
package etalon.sports.ru.match.item.tour

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import model.TourMatch
import status.MatchStatus

class CancelledMatchDelegate2(
    private val onClickMatchListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        UnknownMatchViewHolder(parent.inflate(LayoutIds.item_other_match_list_unknown), onClickMatchListener)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TourMatch && (items[position] as TourMatch).status == MatchStatus.CANCELLED

    /**
     * Both casts rely on the adapter calling this only for positions where isForViewType returned
     * true.
     */
    override fun onBindViewHolder(
        items: List<Any>, i: Int,
        holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) = (holder as UnknownMatchViewHolder).bind(items[i] as TourMatch)
}
