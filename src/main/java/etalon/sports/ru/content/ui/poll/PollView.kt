/*
 * One poll option is drawn from a bound model plus a mode that the public setters switch. bind
 * stores the option and the divisor for its vote count. onMeasure then builds the wrapped text
 * layouts, the view height and the spinner rectangle, so bind must run before the first measure.
 * setActive and setInactive stop the spinner and fill the bar, setWaiting starts the spinner, and
 * reset returns to DEFAULT. Each animator writes progressFraction, sweepAngle or progressRotate,
 * and onDraw reads those fields together with mode on every frame.
 */
package etalon.sports.ru.content.ui.poll

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.withRotation
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import com.facebook.fbui.textlayoutbuilder.TextLayoutBuilder
import etalon.sports.ru.content.BettingRepository
import etalon.sports.ru.content.ContentStyleableIds
import etalon.sports.ru.content.DimenIds
import app.content.model2.PollOptionModel
import resources.AppConstants
import resources.ColorIds
import kotlin.math.roundToInt

/**
 * Draws one poll option: a rounded background, a bar for its share of votes, the option text, a
 * percent label, and a spinning arc while waiting. In RTL the bar and arc are mirrored around the
 * view centre, and the label sits at the end (left) edge.
 */
class PollView : View {
    /**
     * Measures and draws only the percent label. The option text is drawn from the layouts built
     * by textLayoutBuilder.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val textLayoutBuilder: TextLayoutBuilder
    /**
     * Used only in stroke style for drawArc, so round caps give the spinner arc rounded ends.
     */
    private val arcPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundRect = RectF()
    private val barRect = RectF()
    private val arcRect = RectF()
    private val textBounds = Rect()
    /**
     * Runs the sweep and rotate animators together while mode is WAITING.
     */
    private val animatorSet = AnimatorSet()
    /**
     * Both layouts are built in onMeasure from the same text, differing only in colour, and stay
     * null until the first measure, so onDraw skips the text until then.
     */
    private var inactiveLayout: Layout? = null
    private var activeLayout: Layout? = null
    /**
     * Share of the view width that the bar covers, in the range 0 to 1. It is set directly or
     * animated by animateFillTo, always after clampFraction.
     */
    private var progressFraction: kotlin.Float = 0f
    /**
     * Arc length in degrees; the sweep animator moves it from 30 to 330 and back.
     */
    private var sweepAngle: kotlin.Float = 30f
    private var maxValue: kotlin.Int = 0
    private var mode = PollMode.DEFAULT
    /**
     * This listener does not call invalidate, so new rotation values appear on the frames that the
     * sweep animator's listener invalidates.
     */
    private var progressRotate: kotlin.Float = 0f
    /**
     * Kept so that a new fill can cancel the one still running.
     */
    private var fillAnimator: ValueAnimator? = null
    /**
     * Must be set through bind before measuring or setting a mode, because onMeasure and the
     * progress code read it.
     */
    lateinit var item: PollOptionModel
    @ColorInt
    private val inactiveTextColor: kotlin.Int
    @ColorInt
    private val activeTextColor: kotlin.Int
    @ColorInt
    private val arcColor: kotlin.Int
    @ColorInt
    private val inactiveBackgroundColor: kotlin.Int
    @ColorInt
    private val activeBackgroundColor: kotlin.Int
    @ColorInt
    private val barInactiveColor: kotlin.Int
    @ColorInt
    private val barActiveColor: kotlin.Int
    private val textSize: kotlin.Float
    private val cornerRadius: kotlin.Float
    private val dotRadius: kotlin.Float
    private val arcStrokeWidth: kotlin.Float
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: kotlin.Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        // Each colour and size is read at its styleable index, or falls back to the resource
        // default when the attribute is not set.
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, ContentStyleableIds.colorAttrsArray)
        inactiveTextColor = attributes.getColor(
            ContentStyleableIds.gravityTopIndex,
            ContextCompat.getColor(context, BettingRepository.pollTextColor)
        )
        activeTextColor = attributes.getColor(
            ContentStyleableIds.imageIndex,
            ContextCompat.getColor(context, BettingRepository.pollActiveTextColor)
        )
        arcColor = attributes.getColor(
            ContentStyleableIds.gravityBottomIndex,
            ContextCompat.getColor(context, BettingRepository.pollArcColor)
        )
        dotRadius = attributes.getDimension(
            ContentStyleableIds.gravityCenterIndex,
            resources.getDimension(DimenIds.pollDotRadius)
        )
        arcStrokeWidth = attributes.getDimension(
            ContentStyleableIds.paddingIndex,
            resources.getDimension(DimenIds.pollArcStrokeWidth)
        )
        inactiveBackgroundColor = attributes.getColor(
            ContentStyleableIds.gravityStartIndex,
            ContextCompat.getColor(context, BettingRepository.pollBackgroundColor)
        )
        activeBackgroundColor = attributes.getColor(
            ContentStyleableIds.textIndex,
            ContextCompat.getColor(
                context,
                ColorIds.pollActiveBackgroundColor
            )
        )
        barInactiveColor = attributes.getColor(
            ContentStyleableIds.gravityEndIndex,
            ContextCompat.getColor(context, BettingRepository.pollBarColor)
        )
        barActiveColor = attributes.getColor(
            ContentStyleableIds.iconIndex, ContextCompat.getColor(
                context,
                ColorIds.pollActiveBarColor
            )
        )
        textSize = attributes.getDimension(
            ContentStyleableIds.maxIndex,
            resources.getDimension(DimenIds.pollTextSize)
        )
        cornerRadius = attributes.getDimension(
            ContentStyleableIds.marginIndex,
            resources.getDimension(DimenIds.pollCornerRadius)
        )
        // The TypedArray cannot be read after recycle, so every value must be read before this
        // line.
        attributes.recycle()

        // The builder takes whole pixels, so a 14.7px size becomes 14 for the option text while
        // textPaint keeps 14.7 for the label.
        textLayoutBuilder = TextLayoutBuilder().setTextSize(textSize.toInt())

        textPaint.textSize = textSize
        arcPaint.color = arcColor
        arcPaint.strokeWidth = arcStrokeWidth
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The AccelerateInterpolator spans the whole 30 to 330 to 30 cycle, so the 330 keyframe
     * (fraction 0.5) is reached at sqrt(0.5) ≈ 0.71 of the time. Growth takes about 2.1 s and
     * shrinking about 0.9 s.
     */
    private fun createSweepAnimator(): ValueAnimator = ValueAnimator
        .ofFloat(30f, 330f, 30f)
        .apply {
            duration = 3_000
            interpolator = AccelerateInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                sweepAngle = animator.animatedValue as kotlin.Float
                invalidate()
            }
        }

    /**
     * One full turn every 800 ms at constant speed.
     */
    private fun createRotateAnimator(): ValueAnimator = ValueAnimator
        .ofFloat(0f, 360f)
        .apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                progressRotate = animator.animatedValue as kotlin.Float
            }
        }

    /**
     * The option's share of maxValue; for example, 30 votes with maxValue 120 gives 0.25, and
     * valuePercent is then 25.
     */
    private val animationValue: kotlin.Float
        get() = item.votesCount.toFloat() / maxValue

    private val valuePercent: kotlin.Float
        get() = animationValue * 100

    // Builds a rectangle path with separately rounded corners; negative radii count as zero.
    private fun createRoundedPath(
        rect: RectF,
        topLeft: kotlin.Float,
        topRight: kotlin.Float,
        bottomRight: kotlin.Float,
        bottomLeft: kotlin.Float
    ): Path {
        var topLeft = topLeft
        var topRight = topRight
        var bottomRight = bottomRight
        var bottomLeft = bottomLeft
        if (topLeft < 0f) topLeft = 0f
        if (topRight < 0f) topRight = 0f
        if (bottomLeft < 0f) bottomLeft = 0f
        if (bottomRight < 0f) bottomRight = 0f
        return Path().apply {
            // Each corner is a quadratic curve that uses the rectangle's corner as its control
            // point, and a radius of 0 leaves that corner square.
            moveTo(rect.left + topLeft, rect.top)
            lineTo(rect.right - topRight, rect.top)
            quadTo(rect.right, rect.top, rect.right, rect.top + topRight)
            lineTo(rect.right, rect.bottom - bottomRight)
            quadTo(
                rect.right,
                rect.bottom,
                rect.right - bottomRight,
                rect.bottom
            )
            lineTo(rect.left + bottomLeft, rect.bottom)
            quadTo(rect.left, rect.bottom, rect.left, rect.bottom - bottomLeft)
            lineTo(rect.left, rect.top + topLeft)
            quadTo(rect.left, rect.top, rect.left + topLeft, rect.top)
            close()
        }
    }

    private fun measureText(text: String): kotlin.Float = textPaint.measureText(text)

    // Fractions that round to a non-zero percent are kept at least 2.5% wide so the bar stays visible.
    private fun clampFraction(value: kotlin.Float): kotlin.Float {
        // Worked cases: 0.004 rounds to 0% and gives 0, 0.01 rounds to 1% and gives 0.025, and 0.3
        // stays 0.3.
        val percent = Math.round(100 * value)

        val fraction = when {
            percent == 0 -> 0f
            percent > 0 && value < 0.025f -> 0.025f
            else -> value
        }

        return fraction
    }

    private fun isRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL


    /**
     * The animated path always fills from 0 up to the target, not from the current width; the
     * other path jumps straight to the clamped value.
     */
    private fun animateProgress(animated: Boolean) {
        if (animated) {
            val value = animationValue
            animateFillTo(value)
        } else {
            progressFraction = clampFraction(animationValue)
            invalidate()
        }
    }

    private fun drawLayout(layout: Layout, canvas: Canvas) {
        // Places the text at the content's top corner, offset by the start and top padding.
        canvas.withTranslation(paddingStart.toFloat(), paddingTop.toFloat()) {
            layout.draw(this)
        }
    }

    private fun drawBar(canvas: Canvas, w: Float, h: Float) {
        // The bar always starts at x = 0. In RTL the caller mirrors the canvas, so the bar then
        // grows from the right edge.
        barRect.set(0f, 0f, w * progressFraction, h)
        // Above 97.5% the right corners are rounded too, so the bar matches the background's
        // outline. For example, w = 400 and a fraction of 0.98 gives a 392px bar with all four
        // corners rounded; smaller fills round only the left corners.
        val isFullFill = progressFraction > 0.975f
        val path = if (isFullFill) {
            createRoundedPath(barRect, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        } else {
            createRoundedPath(barRect, cornerRadius, 0f, 0f, cornerRadius)
        }
        canvas.drawPath(path, barPaint)
    }

    private fun drawSweep(canvas: Canvas) {
        // Canvas angles grow clockwise, so subtracting the growing progressRotate from 180 turns
        // the arc counterclockwise, starting from the left side of arcRect.
        val sweepRotate = 180f - progressRotate
        canvas.withRotation(sweepRotate, arcRect.centerX(), arcRect.centerY()) {
            drawArc(arcRect, 0f, sweepAngle, false, arcPaint)
        }
    }

    private fun drawPercentText(canvas: Canvas, textY: kotlin.Int) {
        // The label is rounded from the raw share and not the clamped one, so a 1% option shows
        // "1" while its bar is drawn 2.5% wide.
        val percent = Math.round(valuePercent)
        val labelText = context.getString(AppConstants.valuePercent, percent)
        textPaint.getTextBounds(labelText, 0, labelText.length, textBounds)
        val firstPercentTextWidth = measureText(labelText)

        val paddingEnd = paddingEnd
        // Aligned to the end edge: the label ends paddingEnd short of that canvas edge.
        val percentTextStart = if (isRtl()) paddingEnd.toFloat()
        else canvas.width - firstPercentTextWidth - paddingEnd
        canvas.drawText(labelText, percentTextStart, textY.toFloat(), textPaint)
    }

    private fun animateFillTo(value: kotlin.Float) {
        // Cancelling first stops two fill animators from writing progressFraction at the same
        // time.
        fillAnimator?.cancel()
        fillAnimator = ValueAnimator.ofFloat(
            0f, clampFraction(value)
        ).apply {
            duration = 1_000
            // Factor 3 makes the bar jump out quickly and then ease into its final width over the
            // 1 s run.
            interpolator = DecelerateInterpolator(3f)
            addUpdateListener { animation ->
                progressFraction = animation.animatedValue as kotlin.Float
                invalidate()
            }
            start()
        }
    }

    private fun startAnimations() {
        // Fresh sweep and rotate animators are created on each call and added to the same set
        // before it starts.
        animatorSet.apply {
            playTogether(
                createSweepAnimator(),
                createRotateAnimator()
            )
        }.start()
    }

    private fun stopAnimations() {
        animatorSet.end()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        // Only the percent label uses textPaint's colour; the text layouts got their colours in
        // onMeasure.
        textPaint.color = if (
            mode == PollMode.ACTIVE
            || mode == PollMode.WAITING
        )
            activeTextColor
        else
            inactiveTextColor

        backgroundPaint.color = if (
            mode == PollMode.ACTIVE
            || mode == PollMode.WAITING
        )
            activeBackgroundColor
        else
            inactiveBackgroundColor

        // Draw order is background, spinner, bar, option text, then percent label, so the bar
        // paints over the spinner where they overlap.
        backgroundRect.set(0f, 0f, w, h)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        barPaint.color = if (mode == PollMode.ACTIVE) barActiveColor else barInactiveColor

        if (mode == PollMode.WAITING) {
            // arcRect sits at the right edge in onMeasure, and mirroring around the centre moves
            // it to the left edge for RTL and reverses its spin.
            if (isRtl()) {
                canvas.withScale(x = -1f, y = 1f, pivotX = w / 2f, pivotY = h / 2f) {
                    drawSweep(this)
                }
            } else {
                drawSweep(canvas)
            }
        }

        // In WAITING the bar is still drawn, in the inactive bar colour, if an earlier mode left a
        // non-zero fraction.
        if (mode != PollMode.DEFAULT && progressFraction != 0.0f) {
            if (isRtl()) {
                canvas.withScale(x = -1f, y = 1f, pivotX = w / 2f, pivotY = h / 2f) {
                    drawBar(this, w, h)
                }
            } else {
                drawBar(canvas, w, h)
            }
        }

        when (mode) {
            PollMode.ACTIVE, PollMode.WAITING -> activeLayout?.let { drawLayout(it, canvas) }
            else -> inactiveLayout?.let { drawLayout(it, canvas) }
        }

        // The label baseline sits at 60% of the height; for example, h = 50 gives y = 30.
        val textY = (h * .6f).roundToInt()
        if (mode != PollMode.DEFAULT && mode != PollMode.WAITING) {
            drawPercentText(canvas, textY)
        }
    }

    override fun onMeasure(widthMeasureSpec: kotlin.Int, heightMeasureSpec: kotlin.Int) {
        // The width is taken from the spec's size in every mode, and the height spec is not read.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            textLayoutBuilder.setWidth(measuredWidth)
        }

        // The text wraps inside the width left after the start and end padding.
        val maxWidth = measuredWidth - paddingStart - paddingEnd
        textLayoutBuilder
            .setText(item.text)
            .setWidth(maxWidth)

        inactiveLayout = textLayoutBuilder
            .setTextColor(inactiveTextColor)
            .build()
        activeLayout = textLayoutBuilder
            .setTextColor(activeTextColor)
            .build()

        // If the builder returns no layout, the height is 0.
        val textHeight = if (inactiveLayout == null) 0 else
            inactiveLayout!!.height + paddingTop + paddingBottom

        val arcLeft: kotlin.Float =
            measuredWidth - (paddingEnd.toFloat() + 2 * dotRadius)
        // textHeight is an Int, so halving it truncates; for example, 61 gives 30, and arcTop
        // becomes 30 − dotRadius. The result is a square of side 2 × dotRadius at the end padding,
        // centred vertically.
        val arcTop: kotlin.Float = textHeight / 2 - dotRadius
        val arcRight: kotlin.Float = measuredWidth - paddingEnd.toFloat()
        val arcBottom: kotlin.Float = textHeight / 2 + dotRadius

        arcRect.set(arcLeft, arcTop, arcRight, arcBottom)

        setMeasuredDimension(measuredWidth, textHeight)
    }

    /**
     * progressFraction is left as it was; DEFAULT simply stops the bar and label from being drawn.
     */
    fun reset() {
        mode = PollMode.DEFAULT
        stopAnimations()
        invalidate()
    }

    /**
     * The mode is set before the fill starts, so frames during the fill already use the active bar
     * and background colours.
     */
    fun setActive(isAnimated: Boolean) {
        mode = PollMode.ACTIVE
        if (animatorSet.isRunning) {
            stopAnimations()
        }
        animateProgress(isAnimated)
    }

    fun setInactive(isAnimated: Boolean) {
        mode = PollMode.INACTIVE
        if (animatorSet.isRunning) {
            stopAnimations()
        }
        animateProgress(isAnimated)
    }

    /**
     * Only stores the values and does not remeasure or redraw. New text takes effect on the next
     * measure, and a new maxValue on the next mode setter.
     */
    fun bind(item: PollOptionModel, maxValue: kotlin.Int) {
        this.item = item
        this.maxValue = maxValue
    }

    /**
     * progressFraction is not reset here, so a bar from an earlier mode stays visible under the
     * spinner.
     */
    fun setWaiting() {
        mode = PollMode.WAITING
        startAnimations()
    }

    companion object
}
