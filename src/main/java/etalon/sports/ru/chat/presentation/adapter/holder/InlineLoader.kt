/*
 * Shows an animated circular spinner inside a TextView by replacing its text with a
 * single-character span that the spinner drawable paints. start begins the animation, hooks a
 * callback that redraws the text view for each frame, and puts the placeholder text in place. stop
 * halts the animation and detaches the callback but leaves the placeholder text in the view.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

internal class InlineLoader(private val textView: TextView) {

    private val spinner = CircularProgressDrawable(textView.context).apply {
        setStyle(CircularProgressDrawable.LARGE)
        setColorSchemeColors(Color.WHITE)

        // The square side is the radius plus stroke, truncated and then doubled, e.g. 11.9 becomes
        // 11 and then 22 px.
        val loaderSize = (centerRadius + strokeWidth).toInt() * 2

        setBounds(0, 0, loaderSize, loaderSize)
    }

    private val spinnerSpan = object : DynamicDrawableSpan() {
        override fun getDrawable() = spinner
    }

    // A single space whose glyph is replaced by the spinner
    private val placeholderText = SpannableString(" ").apply {
        setSpan(spinnerSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Redraws the text view on every animation frame of the spinner
    private val drawableCallback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            textView.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, interval: Long) = Unit
        override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
    }

    fun start() {
        spinner.start()
        // Frames reach the screen only through invalidateDrawable; without this callback the
        // spinner would animate without being redrawn.
        spinner.setCallback(drawableCallback)
        textView.text = placeholderText
    }

    fun stop() {
        spinner.stop()
        // Detaching the callback stops further redraws of the text view.
        spinner.setCallback(null)
    }
}
