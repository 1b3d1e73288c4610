/*
 * Renders ScoreEventModel items with the score-event layout through ScoreEventViewHolder, creating
 * the holder once and binding the model at each position.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

internal class SimpleEventDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ScoreEventViewHolder(parent.inflate(LayoutIds.scoreEvent))
    }

    /**
     * Any ScoreEventModel is accepted. Other items return false, so the adapter offers them to its
     * other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return when (items[position]) {
            is ScoreEventModel -> true
            else -> false
        }
    }

    /**
     * Payloads are ignored, so every bind redraws the whole item.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {

        val item = items[position] as ScoreEventModel
        val holder = viewHolder as ScoreEventViewHolder
        holder.bind(item)
    }
}
