/*
 * Shows the rate-app card for a RateAppModel in the POSITIVE state and hands the rate, feedback
 * and close callbacks to a RateAppViewHolder. The delegate also calls onShowListener when the card
 * appears, using one flag that attach sets and detach clears, so a card that scrolls out and back
 * in is reported again.
 */
package etalon.sports.ru.experimental.rateapp.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.experimental.LayoutIds
import etalon.sports.ru.experimental.rateapp.RateAppModel
import etalon.sports.ru.experimental.rateapp.RateAppState
import etalon.sports.ru.experimental.rateapp.holders.RateAppViewHolder
import etalon.sports.ru.extension.inflate

class RateAppDelegate(
    private val onRateApp: () -> Unit,
    private val onFeedback: () -> Unit,
    private val onCloseListener: () -> Unit,
    private val onShowListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    // Reports the show only once until the card is detached again
    private var shownOnce: Boolean = false

    private fun isPositiveFeedback(item: Any) =
        item is RateAppModel && item.state == RateAppState.POSITIVE

    override fun isForViewType(items: List<Any>, position: Int) =
        isPositiveFeedback(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RateAppViewHolder(
        parent.inflate(LayoutIds.rateApp),
        onRateApp, onFeedback, onCloseListener
    )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as RateAppViewHolder).bind(items[position] as RateAppModel)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The flag belongs to the delegate, so every holder this delegate creates shares it, and a
        // second attach with no detach in between is not reported.
        if (holder is RateAppViewHolder && !shownOnce) {
            shownOnce = true
            onShowListener.invoke()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // The flag is cleared for every detached holder without a type check, and before the
        // superclass call.
        shownOnce = false
        super.onViewDetachedFromWindow(holder)
    }

}
