/*
 * Full-area overlay with a centred, elevated ProgressBar on a backdrop colour, used to block
 * interaction while work is in progress. Sizes are converted from dp to pixels with the screen
 * density. An empty click handler absorbs taps.
 */
package etalon.sports.ru.blogs.other

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import z4.DrawableRes

class ProgressBlockView: FrameLayout {
    private val blockSize: Int

    private val padding: Int

    private val elevation: Float

    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0): super(context, set, defStyle) {
        // dp values are scaled by density and truncated: at density 2.75, 80 becomes 220 px and 20
        // becomes 55 px.
        blockSize = (80 * this.context.resources.displayMetrics.density).toInt()
        padding = (20 * this.context.resources.displayMetrics.density).toInt()
        // The toInt step drops fractions, so at density 2.75 the elevation is 82.0, not 82.5.
        elevation = (30 * this.context.resources.displayMetrics.density).toInt().toFloat()

        // The colour covers the whole view, whose size comes from the parent's layout params.
        setBackgroundColor(Color.parseColor("#99000000"))

        val progressView = ProgressBar(context)

        progressView.layoutParams = LayoutParams(blockSize, blockSize, Gravity.CENTER)
        progressView.background = ContextCompat.getDrawable(context, DrawableRes.progressBackground)

        progressView.setPadding(padding, padding, padding, padding)
        progressView.elevation = elevation

        addView(progressView)

        // Registering a listener also marks the view clickable, which is what lets it take the
        // taps.
        setOnClickListener(this::onBlockClicked)
    }

    // Consumes clicks so they don't reach the views underneath.
    private fun onBlockClicked(view: View) {

    }
}
