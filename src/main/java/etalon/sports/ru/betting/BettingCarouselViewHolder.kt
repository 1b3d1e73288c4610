/*
 * Row holder for a horizontal bookmaker carousel. The constructor wires a nested BookmakerAdapter
 * into a horizontal RecyclerView once, and bind only pushes the new offers list into that adapter.
 * A scroll listener sends a one-time "switch" event through the analytics callback.
 */
package etalon.sports.ru.betting

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import databinding.ItemBettingCarouselBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.betting.bookmaker.BookmakerAdapter
import models.BettingOffersModel

class BettingCarouselViewHolder(
    view: View,
    onClickBettingListener: (String) -> Unit,
    analyticsEvent: (Map<String, Any>) -> Unit
): RecyclerView.ViewHolder(view) {

    private var model: BettingOffersModel? = null
    /**
     * Set on the first forward scroll and never reset, not even by bind, so a recycled holder
     * showing new offers will not report "switch" again.
     */
    private var scrolled = false

    /**
     * The binding is created on first access, which the init block triggers during construction.
     */
    private val viewBinding by LazyViewBindingProperty<RecyclerView.ViewHolder, ItemBettingCarouselBinding>() { viewHolder ->
        ItemBettingCarouselBinding.bind(viewHolder.itemView)
    }

    /**
     * One nested adapter per holder, kept and refilled across binds.
     */
    private var adapter = BookmakerAdapter(onClickBettingListener, analyticsEvent)

    init {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            viewBinding.root.context, LinearLayoutManager.HORIZONTAL, false
        )
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The "switch" event is reported only for the first forward scroll
                if (!scrolled && dx > 0) {
                    analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.singleParam("switch"))
                    scrolled = true
                }
            }
        })
    }

    fun bind(model: BettingOffersModel) {
        this.model = model
        adapter.updateItems(model.list)
    }
}
