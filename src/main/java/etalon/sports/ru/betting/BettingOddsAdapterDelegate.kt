/*
 * Delegate for BettingModel items that creates odds banner holders and passes them only the click
 * callback. On every attach to the window it calls the show callback with the bound match status
 * and the BETTING_ODDS kind. The show callback is used only here and is never handed to the
 * holder.
 */
package etalon.sports.ru.betting

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.extension.inflateView
import models.BettingModel
import status.MatchStatus

class BettingOddsAdapterDelegate(
    private val onClickBettingListener: (String, MatchStatus) -> Unit,
    private val onShowBettingListener: (MatchStatus, BettingAdKind) -> Unit
): AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingOddsViewHolder(
            inflateView(parent, R.layout.item_betting_large_banner_with_divider),
            onClickBettingListener
        )
    }

    /**
     * Reads holder.model, a lateinit set in bind; RecyclerView binds a holder before attaching it,
     * so the model is set at this point.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BettingOddsViewHolder) {
            onShowBettingListener(holder.model.status, BettingAdKind.BETTING_ODDS)
        }
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        return items[position] is BettingModel
    }

    /**
     * Payloads are ignored, and every bind redraws the full banner.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        (holder as BettingOddsViewHolder).bind(items[position] as BettingModel)
    }
}
