/*
 * Renders a BonusState list item as a DailyBonusViewHolder and passes it the prize click and
 * scroll callbacks. It reports one impression through prizesShownListener on the first attach of
 * any holder it serves. It also turns attach and detach into onStart and onStop for holders that
 * implement Listener, so their scroll subscriptions live only while the row is on screen.
 */
package etalon.sports.ru.betting.dailybonus

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.Listener
import etalon.sports.ru.betting.BettingLayoutIds
import etalon.sports.ru.extension.inflate
import w3.BonusState
import w3.DailyPrize

internal class DailyBonusDelegate(
    private val prizeClickListener: (DailyPrize) -> Unit,
    private val prizesScrollListener: () -> Unit,
    private val prizesShownListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Ru: Сообщить об отображении только при первом прикреплении ViewHolder.
     * En: Report impression only on the first ViewHolder attach.
     */
    private var shownReported = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DailyBonusViewHolder(
            parent.inflate(BettingLayoutIds.DAILY_BONUS_ITEM),
            prizeClickListener,
            prizesScrollListener,
        )
    }

    /**
     * shownReported belongs to this delegate instance, so recycled or recreated holders and later
     * BonusState items never report again. Only a new delegate reports again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (!shownReported) {
            prizesShownListener()
            shownReported = true
        }
        // onStart subscribes the holder to debounced scroll events, and the matching onStop on
        // detach clears that subscription.
        when (holder) {
            is Listener -> holder.onStart()
            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is Listener -> holder.onStop()
            else -> Unit
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Matches purely by runtime type, so every BonusState in the list is rendered by this
     * delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is BonusState

    /**
     * Payloads are ignored and every bind is a full bind. The casts assume the holder came from
     * onCreateViewHolder here and that isForViewType already matched.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>,
    ) = (holder as DailyBonusViewHolder).bind(items[position] as BonusState)
}
