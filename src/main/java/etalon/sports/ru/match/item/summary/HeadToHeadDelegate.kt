/*
 * Shows head-to-head match rows in a RecyclerView through the adapter-delegates library. It claims
 * HeadToHeadListModel entries and binds them to a HeadToHeadViewHolder. It also watches attachment
 * so it can report when the last row first comes on screen.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

/**
 * Адаптер для элемента списка "ОЧНЫЕ ВСТРЕЧИ".
 */
class HeadToHeadDelegate(
    private val onShowLastListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Set once the listener fires and never reset, so onShowLastListener runs at most once per
     * delegate instance, even if the last row scrolls away and back.
     */
    private var hasShownLast: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HeadToHeadViewHolder(parent.inflate(LayoutIds.HEAD_TO_HEAD))

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // holder.model is assigned in bind, which RecyclerView runs before attaching a holder.
        if (holder is HeadToHeadViewHolder && !hasShownLast && holder.model.isLast) {
            hasShownLast = true
            onShowLastListener()
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is HeadToHeadListModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as HeadToHeadViewHolder).bind(items[position] as HeadToHeadListModel)
}
