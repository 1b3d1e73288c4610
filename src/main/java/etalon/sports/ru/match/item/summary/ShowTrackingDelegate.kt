/*
 * Shows HeadToHeadTotalStatModel items with a HeadToHeadTotalViewHolder built from the
 * head-to-head total layout. The first time such a holder is attached to the window, it calls
 * onShowListener.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

class ShowTrackingDelegate(private val onShowListener: () -> Unit) : AdapterDelegate<List<Any>>() {

    /**
     * Per-delegate flag that is never reset, so later attaches do not call the listener again,
     * including after scrolling back.
     */
    private var hasShown = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HeadToHeadTotalViewHolder(parent.inflate(LayoutIds.HEAD_TO_HEAD_TOTAL))

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HeadToHeadTotalViewHolder && !hasShown) {
            hasShown = true
            onShowListener()
        }
    }

    /**
     * A safe cast compared with null, which matches exactly the HeadToHeadTotalStatModel
     * instances.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] as? HeadToHeadTotalStatModel != null


    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as HeadToHeadTotalViewHolder).bind(items[position] as HeadToHeadTotalStatModel)
}
