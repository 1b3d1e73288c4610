/*
 * Inflates the betting widget layout and creates a BettingWidgetViewHolder for each
 * BettingMatchModel item, passing on the click and analytics callbacks.
 */
package etalon.sports.ru.betting.bookmaker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.betting.BettingLayouts
import etalon.sports.ru.extension.inflate
import model.BettingMatchModel

class BookmakerDelegate(
    private val onClickBettingListener: (String) -> Unit,
    private val analyticsEvent: (Map<String, Any>) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(BettingLayouts.ITEM_BETTING_WIDGET)
        return BettingWidgetViewHolder(view , onClickBettingListener, analyticsEvent)
    }

    /**
     * Only BettingMatchModel items are claimed, so all other items fall to the adapter's fallback
     * delegate.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int) = items[position] is BettingMatchModel

    /**
     * Payloads are ignored, so every update rebinds the whole card. Both casts hold because
     * isForViewType accepted this position and onCreateViewHolder built this holder type.
     */
    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as BettingWidgetViewHolder)
            .bind(items[position] as BettingMatchModel)
    }
}
