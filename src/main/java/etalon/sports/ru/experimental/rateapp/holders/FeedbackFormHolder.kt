/*
 * Runs the negative-feedback form: an input, a send button that gives way to a progress indicator,
 * a close hint and an overflow menu. The constructor wires every listener once. bind then attaches
 * the current RateAppModel, which setLoading both reads and writes, so a loading state survives
 * recycling and rebinding. Send stays disabled until the input has text.
 */
package etalon.sports.ru.experimental.rateapp.holders

import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.experimental.ExperimentalResIds
import etalon.sports.ru.experimental.ViewIds
import etalon.sports.ru.experimental.databinding.ItemRateAppFeedbackBinding
import etalon.sports.ru.experimental.databinding.etFeedback
import etalon.sports.ru.experimental.databinding.imgLogo
import etalon.sports.ru.experimental.databinding.imgSend
import etalon.sports.ru.experimental.rateapp.RateAppModel
import etalon.sports.ru.other.SimpleTextWatcher
import images.ImageUtils
import resources.AppImageResources
import resources.ColorIds

class FeedbackFormHolder(
    view: View,
    onSendFeedback: (String) -> Unit,
    onCloseListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind, and setLoading dereferences it, so bind must run before any send tap.
     */
    private lateinit var rateAppModel: RateAppModel

    private val viewBinding: ItemRateAppFeedbackBinding by viewBinding { viewHolder ->
        ItemRateAppFeedbackBinding.bind(viewHolder.itemView)
    }
    /**
     * Built on the first tap of search and anchored to it; choosing any item closes the card and
     * consumes the click.
     */
    private val moreMenu: PopupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.search).apply {
            inflate(ExperimentalResIds.layoutId)
            setOnMenuItemClickListener { onCloseListener.invoke(); true }
        }
    }

    init {
        with(viewBinding) {
            hint.setOnClickListener { onCloseListener.invoke() }
            // The third argument is 4 scaled by screen density and truncated to an Int, so a
            // density of 2.75 gives 11.
            ImageUtils.setPlaceholder(
                imgLogo,
                AppImageResources.placeholder,
                (4 * root.context.resources.displayMetrics.density).toInt(),
                ContextCompat.getColor(root.context, ColorIds.accent),
            )
            imgSend.setOnClickListener {
                // Going into loading first hides the button, which blocks a repeated tap, and it
                // also stores isLoading true in the model.
                viewBinding.setLoading(true)
                onSendFeedback.invoke(etFeedback.text.toString())
            }
            search.setOnClickListener { moreMenu.show() }
            imgSend.isEnabled = false
            container.isEnabled = false
            // While the input is focused, keep the list from taking over its scroll gestures
            etFeedback.setOnTouchListener { v, event ->
                if (v.hasFocus() && v.id == ViewIds.input) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                        MotionEvent.ACTION_DOWN -> v.performClick()
                    }
                }
                // Returning false leaves the event to the EditText's own handling.
                false
            }
            etFeedback.addTextChangedListener(
                SimpleTextWatcher().apply {
                    setAfterTextChangedListener {
                        // This runs on every edit, including the setText in bind, so clearing the
                        // field disables send again.
                        val hasInput = etFeedback.text.isNotEmpty()
                        imgSend.isEnabled = hasInput
                        container.isEnabled = hasInput
                    }
                }
            )
        }
    }

    private fun ItemRateAppFeedbackBinding.setLoading(isLoading: Boolean) {
        etFeedback.isEnabled = !isLoading
        imgSend.isVisible = !isLoading
        progress.isVisible = isLoading
        rateAppModel.isLoading = isLoading
    }

    fun bind(rateAppModel: RateAppModel) {
        this.rateAppModel = rateAppModel
        with(viewBinding) {
            setLoading(rateAppModel.isLoading)
            // An empty feedbackText leaves whatever text the field already shows.
            if (rateAppModel.feedbackText.isNotEmpty()) {
                etFeedback.setText(rateAppModel.feedbackText)
            }
            // Without focus, the touch listener's check fails until the field is focused again.
            etFeedback.clearFocus()
        }
    }
}
