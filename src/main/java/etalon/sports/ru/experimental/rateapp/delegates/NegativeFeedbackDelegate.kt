/*
 * Shows the feedback form for a RateAppModel in the NEGATIVE state. The delegate claims matching
 * positions, creates a FeedbackFormHolder carrying the send and close callbacks, and rebinds it to
 * the current model so the holder can read and update that model's loading state and text.
 */
package etalon.sports.ru.experimental.rateapp.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.experimental.LayoutIds
import etalon.sports.ru.experimental.rateapp.RateAppModel
import etalon.sports.ru.experimental.rateapp.RateAppState
import etalon.sports.ru.experimental.rateapp.holders.FeedbackFormHolder
import etalon.sports.ru.extension.inflate

class NegativeFeedbackDelegate(
    private val onSendFeedback: (String) -> Unit,
    private val onCloseListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    private fun isNegativeFeedback(item: Any) =
        item is RateAppModel && item.state == RateAppState.NEGATIVE

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isNegativeFeedback(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = FeedbackFormHolder(
        parent.inflate(LayoutIds.feedback),
        onSendFeedback, onCloseListener
    )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as FeedbackFormHolder).bind(items[position] as RateAppModel)

}
