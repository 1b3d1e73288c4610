/*
 * Adapter delegate for lineup label rows. It claims positions that hold a MatchLineupLabelModel,
 * inflates the match summary label layout into a LineupLabelViewHolder, and passes the model to
 * that holder on bind.
 */
package etalon.sports.ru.match.item.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

internal class LineupLabelDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchLineupLabelModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LineupLabelViewHolder(parent.inflate(LayoutIds.itemMatchSummaryLabel))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because the adapter binds here only after isForViewType matched this
        // position; payloads are ignored, so every bind redraws the whole label.
        val item = items[position] as MatchLineupLabelModel
        (holder as LineupLabelViewHolder).bind(item)
    }
}
