/*
 * Adapter delegate that claims list positions holding an EmptyCommentState and shows them as a
 * see-all row, passing the constructor's listener to SeeAllViewHolder so taps on the row reach it.
 */
package etalon.sports.ru.comment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.comment2.EmptyCommentState
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.extension.inflate

class ClickableItemDelegate(
    private val clickActionListener: (CommentSectionType) -> Unit
) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SeeAllViewHolder(
            parent.inflate(CommentLayoutIds.seeAll),
            clickActionListener
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyCommentState
    }

    /**
     * Binding is empty because the row carries no per-item data; the listener wired at creation is
     * all it needs.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

    }
}
