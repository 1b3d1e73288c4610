/*
 * View holder for the see-all row: a tap anywhere on the row calls the listener with
 * CommentSectionType.SEE_ALL.
 */
package etalon.sports.ru.comment.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.comment.CommentSectionType

class SeeAllViewHolder(
    view: View,
    private val clickActionListener: (CommentSectionType) -> Unit,
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Attached once at creation, as the row has no bound data.
     */
    init {
        itemView.setOnClickListener { onSeeAllClick(it) }
    }

    private fun onSeeAllClick(view: View) {
        clickActionListener(CommentSectionType.SEE_ALL)
    }
}
