/*
 * A horizontal bar that compares two team values, with the home share drawn from the left edge and
 * the guest share from the right, in proportion to their sum. setScores stores the values and
 * redraws. startAnimation grows the bars from zero to full width after a short delay, and
 * detaching from the window drops any start that is still pending. When both values are zero, a
 * single bar in the empty color grows from the center instead.
 */
package etalon.sports.ru.match.other

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import etalon.sports.ru.match.DimenIds
import etalon.sports.ru.match.MatchAttrIds
import etalon.sports.ru.match.MatchColorIds
import resources.ColorIds

class MatchStatisticLineView : View {

    private var paint: Paint = Paint()
    /**
     * Starts at 1, so the bars draw at full width when no animation is run.
     */
    private var progress: Float = 1f

    private val homeBounds = RectF()
    private val guestBounds = RectF()
    private val emptyBounds = RectF()

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var currentAnimator: ValueAnimator? = null

    private var gapWidth = 0
    private var cornerRadius = 0

    private var homeColor = 0
    private var guestColor = 0
    private var emptyColor = 0

    private var homeValue = 0
    private var guestValue = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // In the layout editor the attributes are not read, so the colors and sizes stay 0.
        if(isInEditMode) {
            return
        }

        val array = context.obtainStyledAttributes(
            attrs,
            MatchAttrIds.matchAttrIds
        )
        // The home color is not read from the attributes; setHomeTeamColor can replace it.
        homeColor = ContextCompat.getColor(context, ColorIds.defaultHomeColor)
        gapWidth = array.getDimension(MatchAttrIds.attrIndexD, resources.getDimension(DimenIds.statisticLineGap)).toInt()
        cornerRadius = array.getDimension(MatchAttrIds.attrIndexB, resources.getDimension(DimenIds.statisticLineCornerRadius)).toInt()
        guestColor = array.getColor(MatchAttrIds.attrIndexE, ContextCompat.getColor(context, MatchColorIds.matchColorB))
        emptyColor = array.getColor(MatchAttrIds.attrIndexC, ContextCompat.getColor(context, MatchColorIds.matchColorA))

        array.recycle()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    fun setScores(homeScore: Int, guestScore: Int) {
        homeValue = homeScore
        guestValue = guestScore
        invalidate()
    }

    fun setValues(homeScore: Int, guestScore: Int) = setScores(homeScore, guestScore)

    /** Replays the fill animation once the row is attached (the animation posts on the view's handler). */
    fun redraw() {
        // Posting defers the start until the view is attached and its message queue runs.
        post { startAnimation() }
    }

    fun refresh() = redraw()

    fun setHomeTeamColor(color: Int) {
        homeColor = color
    }

    fun setGuestTeamColor(color: Int) {
        guestColor = color
    }

    fun startAnimation() {
        // Any delayed start and any running animator from an earlier call are dropped first, so
        // repeated calls restart the fill instead of stacking animators.
        handler.removeCallbacksAndMessages(null)
        currentAnimator?.cancel()
        // Progress 0 makes onDraw skip drawing during the 400 ms delay, so the bar looks empty
        // until the animator starts.
        progress = 0f
        val animator: ValueAnimator = ValueAnimator.ofFloat(
            0f,
            1f
        )
        animator.duration = 1000
        // A factor of 3 makes the bar grow quickly at first and slow sharply as it nears full
        // width.
        animator.interpolator = DecelerateInterpolator(3f)
        currentAnimator = animator
        animator.addUpdateListener { value ->
            progress = value.animatedValue as Float
            invalidate()
        }

        handler.postDelayed(
            {
                animator.start()
            }, PROGRESS_START_DELAY_MS
        )
    }

    override fun onDetachedFromWindow() {
        // Drops a start still waiting on the handler and releases the animator, so a detached view
        // does not go on animating.
        handler.removeCallbacksAndMessages(null)
        currentAnimator?.end()
        currentAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val canvasWidth: Int = width
        val canvasHeight: Int = height

        if (progress == 0f) {
            // no need to render if progress is 0
            return
        }

        // Example: width 200 at progress 0.5 gives a bar from 50 to 150, centered.
        if (homeValue == 0 && guestValue == 0) {
            paint.color = emptyColor
            homeBounds.left = (canvasWidth / 2) - (canvasWidth * progress / 2)
            homeBounds.top = 0f
            homeBounds.right = (canvasWidth / 2) + (canvasWidth * progress / 2)
            homeBounds.bottom = canvasHeight.toFloat()
            canvas.drawRoundRect(
                homeBounds,
                cornerRadius.toFloat(), cornerRadius.toFloat(), paint
            )

            return
        }

        canvas.save()

        // the gap between the columns is only left when both teams have a value
        val totalColumnsWidth: Float =
            if (homeValue != 0 && guestValue != 0) (canvasWidth - gapWidth).toFloat() else canvasWidth.toFloat()

        // actual home/guest columns width depending on progress
        val actualHomeColumnWidth: Float =
            homeValue.toFloat() / (homeValue + guestValue) * totalColumnsWidth * progress
        // Example: home 3, guest 1, width 200, gap 8 and progress 1 give a total of 192, with home
        // 144 and guest 48, which leaves 8 pixels between them. When one value is zero its bar has
        // width 0 and the other bar fills the whole width.
        val actualGuestColumnWidth: Float =
            totalColumnsWidth * (guestValue.toFloat() / (homeValue + guestValue)) * progress

        paint.color = homeColor
        // guestBounds holds the home bar, anchored at the left edge.
        guestBounds.left = 0f
        guestBounds.top = 0f
        guestBounds.right = actualHomeColumnWidth
        guestBounds.bottom = canvasHeight.toFloat()

        canvas.drawRoundRect(
            guestBounds,
            cornerRadius.toFloat(), cornerRadius.toFloat(), paint
        )
        paint.color = guestColor

        // emptyBounds holds the guest bar, anchored at the right edge so that any gap stays
        // between the two bars.
        emptyBounds.left = canvasWidth.toFloat() - actualGuestColumnWidth
        emptyBounds.top = 0f
        emptyBounds.right = canvasWidth.toFloat()
        emptyBounds.bottom = guestBounds.bottom
        canvas.drawRoundRect(
            emptyBounds,
            cornerRadius.toFloat(), cornerRadius.toFloat(), paint
        )
        canvas.restore()
    }

    companion object {
        private const val PROGRESS_START_DELAY_MS = 400L
    }
}
