/*
 * Pulls the item at one adapter position upward with a negative top offset, so it overlaps the
 * item above. For example, topOffset 16 gives top -16.
 */
package etalon.sports.ru.content.other

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NegativeTopSpacingDecoration(private val topOffset: Int, private val position: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, v: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(v) == position) {
            outRect.top = topOffset * -1
        }
    }
}
