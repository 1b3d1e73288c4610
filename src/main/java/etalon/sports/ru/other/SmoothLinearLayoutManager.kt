/*
 * A vertical linear layout manager whose smoothScrollToPositionWithOffset scrolls an item to the
 * top of the list, shifted by a fixed pixel offset. Each call builds a new LinearSmoothScroller
 * that snaps to start, adds the offset to the computed distance and moves at a fixed speed per
 * pixel.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * LayoutManager для списка, позволяющий настраивать дополнительный offset к целевой позиции.
 */
class SmoothLinearLayoutManager(private val context: Context?) : LinearLayoutManager(context) {
  /**
   * offset is added on top of the value super.calculateDyToMakeVisible returns.
   */
  fun smoothScrollToPositionWithOffset(position: Int, offset: Int) {
    val smoothScroller = object : LinearSmoothScroller(context) {
      override fun calculateDyToMakeVisible(view: View, preference: Int): Int {
        // The offset is added in pixels to the distance that super computes, so the item settles
        // offset pixels away from the start snap position.
        return super.calculateDyToMakeVisible(view, preference) + offset
      }

      override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Each pixel takes 60 divided by densityDpi milliseconds; at 480 dpi that is 0.125 ms per
        // pixel, so 1000 px take about 125 ms.
        return (60f / displayMetrics.densityDpi.toFloat())
      }

      override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // Delegates to the layout manager, which tells the scroller which way the target lies
        // before it has been laid out.
        return this@SmoothLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
      }

      override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
      }
    }
    smoothScroller.targetPosition = position
    startSmoothScroll(smoothScroller)
  }
}
