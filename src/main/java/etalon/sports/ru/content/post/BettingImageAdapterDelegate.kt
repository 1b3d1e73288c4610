/*
 * Shows clickable-image betting ads in a delegated RecyclerView list. It claims
 * CustomAdNativeModel items of type CLICKABLE_IMAGE, creates a BettingImageViewHolder with the
 * click callback, and binds the model. It reports a view each time a holder is attached to the
 * window.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.BettingAdType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

internal class BettingImageAdapterDelegate(
    private val clickListener: (CustomAdNativeModel) -> Unit,
    private val viewListener: (CustomAdNativeModel) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is CustomAdNativeModel && item.adType == BettingAdType.CLICKABLE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingImageViewHolder(parent.inflate(LayoutIds.bettingImage), clickListener)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BettingImageViewHolder) {
            // This fires on every attach, so an ad scrolled out and back is reported again. item
            // is already set because RecyclerView binds a holder before attaching it.
            viewListener.invoke(holder.item)
            holder.item.eventListener(AdEventType.VIEW)
        }
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BettingImageViewHolder).bind(items[position] as CustomAdNativeModel)
    }
}
