/*
 * Draws a row of small rounded bars, one per integer passed to setItems, with colour and height
 * set by the sign of the value. setItems replaces the list and invalidates the view. onDraw then
 * walks the list from left to right, taking each bar's colour from colorFor and its vertical span
 * from boundsFor.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class FormView : View {
  private val paint = Paint()
  private val itemWidth = (4 * resources.displayMetrics.density).toInt()
  private val topPadding = (8 * resources.displayMetrics.density).toInt()
  private val itemGap = (4 * resources.displayMetrics.density).toInt()
  private val cornerRadius = (2 * resources.displayMetrics.density).toInt()
  private val items = ArrayList<Int>()
  private val zeroColor = Color.parseColor("#FFD54F")
  private val positiveColor = Color.parseColor("#81C784")
  private val negativeColor = Color.parseColor("#FF5252")

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
    context,
    attrs,
    defStyleAttr
  )

  private fun drawItems(canvas: Canvas) {

    val size = items.size

    if (size <= 0) return

    for (index in 0 until size) {
      // Bars are 4dp wide with a 4dp gap, so the bar at index 2 starts 16dp from the left edge.
      val offset = index * (itemGap + itemWidth)
      val item = items[index]
      val bounds = boundsFor(item)
      val top = bounds.first
      val bottom = bounds.second

      val rectangle = RectF(
        offset.toFloat(),
        top.toFloat(),
        (offset + itemWidth).toFloat(),
        bottom.toFloat()
      )

      paint.color = colorFor(item)
      paint.style = Paint.Style.FILL
      paint.isAntiAlias = true
      canvas.drawRoundRect(rectangle, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }
  }

  private fun colorFor(value: Int) = when {
    isZero(value) -> zeroColor
    isPositive(value) -> positiveColor
    else -> negativeColor
  }

  /**
   * Every bar is topPadding (8dp) tall and only its vertical offset changes: 0 for positive
   * values, 2dp for zero and 4dp for negative values. At density 2, a zero value gives a top of 4
   * and a bottom of 20.
   */
  private fun boundsFor(value: Int): Pair<Int, Int> {

    val top = when {
      isZero(value) -> (2 * resources.displayMetrics.density).toInt()
      isPositive(value) -> 0
      else -> (4 * resources.displayMetrics.density).toInt()
    } + topPadding

    return Pair(top - topPadding, top)
  }

  private fun isZero(value: Int): Boolean {
    return value == 0
  }

  private fun isPositive(value: Int): Boolean {
    return value > 0
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawItems(canvas)
  }

  /**
   * The values are copied into this view's own list, so later changes to the caller's list are not
   * shown until setItems is called again.
   */
  fun setItems(items: List<Int>) {
    this.items.clear()
    this.items.addAll(items)
    invalidate()
  }

  companion object
}
