/*
 * Sets the message text of a MaterialDialog's TextView, applying line spacing and optional HTML
 * parsing before the text is shown. Callers may chain setLineSpacing before setMessage; otherwise
 * setMessage first applies a multiplier resolved from the dialog, with 1.1 as the fallback.
 */
package app.dialog.message

import android.text.Html
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.f_2
import com.afollestad.materialdialogs.utils.MDUtil

class DialogMessageFormatter(
    private val dialog: MaterialDialog,
    private val messageTextView: TextView,
) {

    private var useHtml: Boolean = false
    /**
     * Set by setLineSpacing so that setMessage does not overwrite a spacing the caller chose.
     */
    private var lineSpacingSet: Boolean = false

    /**
     * Null text stays null, which lets setMessage fall back to the string resource.
     */
    private fun formatText(text: CharSequence?, html: Boolean): CharSequence? = text?.let {
        if (html) {
            Html.fromHtml(it.toString())
        } else {
            it
        }
    }

    fun setLineSpacing(multiplier: Float): DialogMessageFormatter {
        lineSpacingSet = true
        messageTextView.setLineSpacing(0f, multiplier)
        return this
    }

    fun setMessage(message: Int?, messageText: CharSequence?) {
        if (!lineSpacingSet) {
            setLineSpacing(MDUtil.resolveFloat(dialog.j(), f_2.n, 1.1f))
        }
        val messageCharSequence = formatText(messageText, useHtml)
        // Falls back to the string resource when no text was given
        messageTextView.text = messageCharSequence ?: MDUtil.resolveString(
            dialog,
            message,
            html = useHtml
        )
    }
}
