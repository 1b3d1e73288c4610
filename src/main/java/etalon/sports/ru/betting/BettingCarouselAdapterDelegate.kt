/*
 * Adapter delegate that claims list items of type BettingOffersModel and inflates a carousel row
 * for them. It passes the click and analytics callbacks through to each holder, and it reports a
 * "show" analytics event when a carousel row attaches to the window.
 */
package etalon.sports.ru.betting

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.extension.inflateView
import models.BettingOffersModel

class BettingCarouselAdapterDelegate(
    private val onClickBettingListener: (String) -> Unit,
    private val analyticsEvent: (Map<String, Any>) -> Unit
): AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingCarouselViewHolder(
            inflateView(parent, R.layout.item_betting_carousel),
            onClickBettingListener,
            analyticsEvent
        )
    }

    /**
     * This runs on every attach, not only the first, so a carousel scrolled off screen and back
     * reports "show" again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BettingCarouselViewHolder) analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.singleParam("show"))
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        return items[position] is BettingOffersModel
    }

    /**
     * Payloads are ignored, so any update rebinds the whole carousel; both casts rely on
     * isForViewType having routed only BettingOffersModel items here.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        (holder as BettingCarouselViewHolder).bind(items[position] as BettingOffersModel)
    }

}
