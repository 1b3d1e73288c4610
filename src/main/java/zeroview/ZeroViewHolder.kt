package zeroview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import base.R
import etalon.sports.ru.extension.handleError
import app.ui.callback.LoadCallbacks

/**
 * The empty and error state of a screen, shown in the screen's zero-view container: a message,
 * a retry button that calls [onRefresh], and a "notify us" button that hands the error text to
 * [onNotify] and then thanks the user.
 */
class ZeroViewHolder(
    private val rootView: View,
    private val onRefresh: () -> Unit,
    private val onNotify: (String) -> Unit = {}
) {
    private val context = rootView.context

    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val retry = Button(context).apply {
        setText(R.string.zero_retry)
        setOnClickListener { onRefresh() }
    }
    private val notify = Button(context).apply {
        setText(R.string.zero_notify_us)
        setOnClickListener {
            onNotify(message.text.toString())
            message.setText(R.string.zero_notify_thanks)
            visibility = View.GONE
        }
    }
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(retry)
        addView(notify)
    }

    init {
        (rootView as? ViewGroup)?.addView(
            content,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        hide()
    }

    /** The empty state: nothing to show, with a retry. */
    fun show() = display(R.string.zero_empty, notifyVisible = false)

    /** The state for this error: no connection, no data, or a server error with "notify us". */
    fun show(throwable: Throwable) = showError(throwable)

    fun showError(throwable: Throwable?) {
        if (throwable == null) return showDefaultError()
        throwable.handleError(object : LoadCallbacks {
            override fun onLoadStarted() = display(R.string.error_server, notifyVisible = true)
            override fun onLoadSucceeded() = showNoConnection()
            override fun onLoadFailed() = show()
        })
    }

    fun showDefaultError() = display(R.string.error_unknown, notifyVisible = true)

    fun showNoConnection() = display(R.string.error_network, notifyVisible = false)

    fun showConnectionError() = showNoConnection()

    fun showNetworkError() = showNoConnection()

    /** A screen's own message in place of the empty text (the notification list's "no notifications"). */
    fun showMessage(text: CharSequence) {
        message.text = text
        (rootView as? TextView)?.text = text
        notify.visibility = View.GONE
        rootView.visibility = View.VISIBLE
    }

    fun hide() {
        rootView.visibility = View.GONE
    }

    fun hideEmpty() = hide()

    fun hideError() = hide()

    /** Back to the first state: hidden, with no message. */
    fun reset() {
        message.text = ""
        hide()
    }

    fun clear() = reset()

    private fun display(text: Int, notifyVisible: Boolean) {
        message.setText(text)
        (rootView as? TextView)?.setText(text)
        notify.visibility = if (notifyVisible) View.VISIBLE else View.GONE
        rootView.visibility = View.VISIBLE
    }
}
