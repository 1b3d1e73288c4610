/*
 * Caps the line count of the TextView at one adapter position, using the offsets pass as a hook
 * and leaving outRect untouched. resetMaxLines lifts the cap and forgets the view.
 */
package etalon.sports.ru.content.other

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MaxLinesItemDecoration(private val maxLines: Int, private val position: Int) :
    RecyclerView.ItemDecoration() {

    private var textView: TextView? = null

    override fun getItemOffsets(outRect: Rect, v: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(v) == position && v is TextView) {
            textView = v
            v.maxLines = maxLines
        }
    }

    fun resetMaxLines() {
        textView?.maxLines = Int.MAX_VALUE
        textView = null
    }
}
