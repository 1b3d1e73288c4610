/*
 * Lets a RecyclerView adapter show list items that are MatchSummaryInfoModel. It claims a position
 * by type check, creates a MatchSummaryInfoHolder from the itemMatchSummaryInfo layout, and on
 * bind casts both the holder and the item.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class HeadToHeadTotalAdapterDelegate :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(LayoutIds.itemMatchSummaryInfo)
        return MatchSummaryInfoHolder(view)
    }

    /**
     * Only positions holding a MatchSummaryInfoModel are claimed, which is what makes both casts
     * in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MatchSummaryInfoModel

    /**
     * Payloads are ignored, so a partial update still runs the full bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as MatchSummaryInfoHolder).bind(items[position] as MatchSummaryInfoModel)
}
