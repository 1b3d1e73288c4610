package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import items.SummaryCareerItem

class PlayerSummaryCareerDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayerSummaryCareerViewHolder(parent.inflate(LayoutRes.item_player_summary_career))
    }

    /**
     * Only SummaryCareerItem positions are claimed; the unchecked casts in onBindViewHolder depend
     * on this check and on the holder type created above.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SummaryCareerItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PlayerSummaryCareerViewHolder).bind(items[position] as SummaryCareerItem)
    }
}
