/*
 * Renders a RateAppModel in the FEEDBACK_SENT state as a confirmation card inside a list of mixed
 * items. isForViewType claims the matching positions, onCreateViewHolder inflates the layout into
 * a SuccessViewHolder wired to the close callback, and binding needs no data from the item.
 */
package etalon.sports.ru.experimental.rateapp.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.experimental.LayoutIds
import etalon.sports.ru.experimental.rateapp.RateAppModel
import etalon.sports.ru.experimental.rateapp.RateAppState
import etalon.sports.ru.experimental.rateapp.holders.SuccessViewHolder
import etalon.sports.ru.extension.inflate

class FeedbackSentDelegate(
    private val onCloseListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    private fun isFeedbackSent(item: Any) =
        item is RateAppModel && item.state == RateAppState.FEEDBACK_SENT

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isFeedbackSent(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SuccessViewHolder(
        parent.inflate(LayoutIds.feedbackSent),
        onCloseListener
    )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as SuccessViewHolder).bind()

}
