/*
 * Lays out a RecyclerView linearly but smooth-scrolls a target so that it ends up in the middle of
 * the list rather than just in view. smoothScrollToPosition starts a CenterSmoothScroller, whose
 * calculateDtToFit returns the distance between the view's centre and the box's centre.
 * scrollToPositionThen starts that scroll and posts a block to run on the next animation frame.
 */
package etalon.sports.ru.other

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /** Smoothly scrolls to [position] and then hands [block] to the layout manager to run. */
    fun scrollToPositionThen(recyclerView: RecyclerView, position: Int, block: () -> Unit) {
        smoothScrollToPosition(recyclerView, RecyclerView.State(), position)
        // postOnAnimation runs the block on the next animation frame, which comes right after the
        // scroll starts, not when it ends.
        postOnAnimation { block() }
    }

    /** Scrolls so that the middle of the target view lines up with the middle of the list. */
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            val viewMid = viewStart + (viewEnd - viewStart) / 2
            val boxMid = boxStart + (boxEnd - boxStart) / 2
            // For example, a view spanning 100..300 (mid 200) in a box spanning 0..1000 (mid 500)
            // gives 300, which shifts the view forward by 300 pixels; snapPreference is ignored.
            return boxMid - viewMid
        }
    }
}
