/*
 * Adapter delegate that claims positions whose item is a CommentModel2 and inflates the comment
 * item layout into a CommentItemViewHolder.
 */
package etalon.sports.ru.comment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.comment2.CommentModel2
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.extension.inflate

class CommentItemDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CommentItemViewHolder(
            parent.inflate(CommentLayoutIds.commentItem)
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CommentModel2
    }

    /**
     * Binding is empty, so no field of the CommentModel2 at this position is written into the
     * inflated view.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

    }
}
