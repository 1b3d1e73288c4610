/*
 * Supplies subscribe rows to a delegate-based RecyclerView list: it claims positions holding a
 * SubscribeItem, inflates the row into a BuySubscribeViewHolder that carries the tap callback, and
 * reports a show event through the analytics callback whenever such a row attaches.
 */
package etalon.sports.ru.content.billing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate

class BuySubscribeAdapter(
    private val buySubscribeListener: () -> Unit,
    private val analyticsEvent: (Map<String, Any>) -> Unit
) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BuySubscribeViewHolder(
        parent.inflate(LayoutIds.item_news_subscribe_disable_ads),
        buySubscribeListener
    )

    /**
     * Runs on every attach, so a row that is scrolled away and back reports show again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BuySubscribeViewHolder) {
            analyticsEvent(AnalyticsEvent.SUBSCRIBE_POPUP.singleParam("show"))
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SubscribeItem
    }

    /**
     * These casts rely on isForViewType accepting only positions that hold a SubscribeItem.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        (holder as BuySubscribeViewHolder).bind(items[position] as SubscribeItem)
}
