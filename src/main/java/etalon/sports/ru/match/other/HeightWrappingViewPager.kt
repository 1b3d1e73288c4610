/*
 * A ViewPager that, when its parent gives no exact height, measures every child at its natural
 * height and uses the tallest as its own exact height; an exact height from the parent passes
 * through unchanged.
 */
package etalon.sports.ru.match.other

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class HeightWrappingViewPager(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // Without an exact height, wrap the pager to its tallest child
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)

            var maxChildHeight = 0
            val count = childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    // Each child gets the pager's width spec and an unspecified height, so
                    // measuredHeight is the height it wants; only children currently attached to
                    // the pager are counted.
                    child.measure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    val childHeight = child.measuredHeight
                    if (childHeight > maxChildHeight) {
                        maxChildHeight = childHeight
                    }
                }
            }
            // With no children the height becomes exactly 0.
            newHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
