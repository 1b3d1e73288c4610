/*
 * Adapter delegate that claims positions holding a MatchSummaryActionModel. It inflates the
 * summary action layout into an ActionViewHolder that carries the shared action listener, then
 * binds the model at that position. The casts in onBindViewHolder rely on isForViewType having
 * matched the same position.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

internal class MatchSummaryDelegate(private val actionListener: (MatchSummaryAction) -> Unit) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup) =
        ActionViewHolder(
            parent.inflate(
                LayoutIds.itemMatchSummaryAction
            ), actionListener
        )

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is MatchSummaryActionModel

    /**
     * Payloads are ignored, so a partial update rebinds the whole action row.
     */
    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as ActionViewHolder).bind(items[position] as MatchSummaryActionModel)
}
