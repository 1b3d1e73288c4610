/*
 * Shows one cache status row in one of three states: error with a notify button, empty, or thanks
 * after notifying. bind passes the model's error to handleError twice, and the callbacks it
 * invokes pick the error or empty state. Tapping notify switches to thanks and sends the error
 * message to the listener supplied by the adapter delegate. Each state sets the subtitle text, its
 * left icon and the button visibility, so a recycled holder does not carry over the previous row's
 * state.
 */
package etalon.sports.ru.cache

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.callback.LoadCallbacks
import databinding.ItemCacheBinding
import etalon.sports.ru.extension.appendNewline
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.setLeftDrawable
import resources.AppConstants
import resources.AppImageResources

class CacheViewHolder(

    view: View,

    private val onNotifyListener:
            (String) -> Unit

) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(
        ItemCacheBinding::bind
    )

    /**
     * With a null error neither block runs and no view is touched. Both blocks get the same error,
     * and only the callbacks that handleError actually invokes change the view.
     */
    fun bind(
        model: CacheModel
    ) {

        model.error?.let { throwable ->
            throwable.handleError(
                object : LoadCallbacks {

                    override fun onLoadStarted() = Unit

                    override fun onLoadSucceeded() = Unit

                    // The failure outcome shows the error state and passes the error along so the
                    // notify button can forward its message.
                    override fun onLoadFailed() {
                        throwable.message
                        showErrorWithRetry(model.error)
                    }
                }
            )
        }

        model.error?.let { error ->

            error.handleError(
                object : LoadCallbacks {

                    override fun onLoadStarted() = Unit

                    // In this second handler set a success outcome maps to the empty state.
                    override fun onLoadSucceeded() = showEmptyState()

                    override fun onLoadFailed() {
                        val anErrorOccurred = error.message
                    }
                }
            )
        }
    }

    /**
     * The title is drawn in medium typeface on the first line with the message below it; hiding
     * the button leaves no way to notify again until the row is rebound into the error state.
     */
    private fun showThanks() {

        binding.apply {

            root.getStringRes(
                AppConstants.THANKS_TITLE
            ).also { title ->

                subtitleText
                    .text =
                    SpannableStringBuilder()
                        .append(title)
                        .applyMediumTypeface(
                            title
                        )
                        .appendNewline()
                        .append(
                            subtitleText
                                .getStringRes(
                                    AppConstants.THANKS_MESSAGE
                                )
                        )
            }

            subtitleText.setLeftDrawable(
                AppImageResources.THANKS_ICON
            )
            btnNotify.isVisible = false
        }
    }

    fun showEmptyState() {

        binding.apply {

            subtitleText
                .text =
                subtitleText.getStringRes(
                    AppConstants.EMPTY_MESSAGE
                )

            subtitleText.setLeftDrawable(
                AppImageResources.EMPTY_ICON
            )
            btnNotify.isVisible = false
        }
    }


    /**
     * e may be null; then a tap still shows the thanks state, but the listener is not called.
     */
    fun showErrorWithRetry(e: Throwable?) {
        binding.apply {

            root.getStringRes(AppConstants.ERROR_TITLE)
                .also { title ->

                    subtitleText.text = SpannableStringBuilder()
                        .append(title)
                        .applyMediumTypeface(
                            title
                        )
                        .appendNewline()
                        .append(
                            subtitleText.getStringRes(
                                AppConstants.ERROR_MESSAGE
                            )
                        )
                }

            subtitleText.setLeftDrawable(
                AppImageResources.ERROR_ICON
            )
            btnNotify.isVisible = true

            // The click listener is replaced on every call, so it always refers to the error of
            // the latest bind.
            btnNotify.setOnClickListener {

                showThanks()

                e?.message?.let { message ->
                    onNotifyListener.invoke(
                        message
                    )
                }
            }
        }
    }
}
