/*
 * Renders match teasers whose status is cancelled or postponed, creating a holder from the
 * cancelled-teaser layout with the click listener passed in and binding the teaser model to it.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import status.MatchStatus

class CancelledPostponedDelegate(
    private val onTeaserClickListener: (MatchSummaryTeaserModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CancelledPostponedTeaserViewHolder(
            parent.inflate(LayoutIds.cancelledTeaser),
            onTeaserClickListener
        )
    }

    /**
     * Claims an item only when it is a MatchSummaryTeaserModel whose status is CANCELLED or
     * POSTPONED; a teaser with RESULT status goes to ResultTeaserDelegate instead.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let {
            it is MatchSummaryTeaserModel && (it.status == MatchStatus.CANCELLED || it.status == MatchStatus.POSTPONED)
        }
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // These casts hold because isForViewType already accepted this position.
        val itemModel = items[position] as MatchSummaryTeaserModel
        val holder = viewHolder as CancelledPostponedTeaserViewHolder
        holder.bind(itemModel)
    }
}
