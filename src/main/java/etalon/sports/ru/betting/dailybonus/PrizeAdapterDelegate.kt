/*
 * Supplies a RecyclerView adapter delegate for a list of DailyPrize items. It inflates the
 * daily-bonus reward layout into a PrizeViewHolder, passing along the compact flag and click
 * callback, and binds each position by casting the holder and handing it the item.
 */
package etalon.sports.ru.betting.dailybonus

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.betting.BettingLayoutIds
import etalon.sports.ru.extension.inflate
import w3.DailyPrize

class PrizeAdapterDelegate(
    private val prizeClickListener: (DailyPrize) -> Unit,
    private val compact: Boolean,
) : AdapterDelegate<List<DailyPrize>>() {

    /**
     * With a non-null DailyPrize element type this check holds for every position, so this
     * delegate claims all items.
     */
    override fun isForViewType(items: List<DailyPrize>, position: Int) =
        items[position] is DailyPrize

    override fun onBindViewHolder(
        items: List<DailyPrize>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as PrizeViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup) = PrizeViewHolder(
        parent.inflate(BettingLayoutIds.itemDailyBonusReward),
        compact,
        prizeClickListener
    )
}
