/*
 * Adapter delegate that claims each CustomAdNativeModel item in a mixed list, inflates an ad row
 * whose holder gets the click callback, and binds the model to it. Each time a row of this type is
 * attached to the window, it reports a view twice: first to the injected view callback, then to
 * the model's own event listener with VIEW.
 */
package etalon.sports.ru.comment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.extension.inflate

internal class BettingDelegate(
    private val clickListener: (CustomAdNativeModel) -> Unit,
    private val viewListener: (CustomAdNativeModel) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is CustomAdNativeModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CustomAdViewHolder(parent.inflate(CommentLayoutIds.item_custom_ad), clickListener)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val model = items[position] as CustomAdNativeModel
        (holder as CustomAdViewHolder).bind(model)
    }

    /**
     * RecyclerView calls this on every attach, so scrolling a row away and back reports it again.
     * The model read here is the one set during binding, which happens before the row is attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CustomAdViewHolder) {
            viewListener(holder.model)
            holder.model.eventListener.invoke(AdEventType.VIEW)
        }
    }
}
