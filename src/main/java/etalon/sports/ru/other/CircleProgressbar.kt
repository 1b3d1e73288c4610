/*
 * Draws a fixed-width ring whose arc length follows progress, either set at once or animated over
 * 600 ms from the current value. Both setters clamp the value to 0..100 and cancel a running
 * animation first. Each frame redraws the track and then the arc.
 */
package etalon.sports.ru.other

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring that fills clockwise from the top with a percentage (0..100): a grey track and a
 * coloured arc (possession, share of matches).
 */
class CircleProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Four density-independent pixels converted to pixels, shared by both paints and by the inset
     * in onDraw.
     */
    private val strokeWidth = 4 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressbar.strokeWidth
        color = Color.parseColor("#E0E0E0")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressbar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FDD835")
    }
    private val oval = RectF()
    private var animator: ValueAnimator? = null

    var progress: Float = 0f
        private set

    fun setProgress(value: Float) {
        // Without the cancel, a running animation's next frame would overwrite the value just set.
        animator?.cancel()
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    fun setProgressWithAnimation(value: Float) {
        animator?.cancel()
        // Starts from the current progress, even mid-animation, so a new target continues from
        // where the ring is instead of jumping back.
        animator = ValueAnimator.ofFloat(progress, value.coerceIn(0f, 100f)).apply {
            duration = 600
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun setProgressWithAnimation(value: Int) = setProgressWithAnimation(value.toFloat())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        // Inset by half the stroke so the stroke, centred on the oval's edge, stays inside the
        // view.
        oval.set(half, half, width - half, height - half)
        canvas.drawOval(oval, trackPaint)
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 360 * 25 / 100 =
        // 90 degrees, ending at the right.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
