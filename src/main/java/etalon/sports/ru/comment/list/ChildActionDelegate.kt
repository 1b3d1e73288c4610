/*
 * Adapter delegate for CommentPosition items. It inflates the child-action row, gives its holder
 * the open-child-list callback, and passes each bound item to ChildActionViewHolder.bind.
 */
package etalon.sports.ru.comment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.comment2.Comment
import app.comment2.CommentPosition
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.extension.inflate

internal class ChildActionDelegate(
    private val openChildListListener: (Comment, Boolean) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is CommentPosition

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChildActionViewHolder(parent.inflate(CommentLayoutIds.item_comment_list_child_action), openChildListListener)
    }

    /**
     * Both casts hold because this position passed isForViewType and the holder came from this
     * delegate's onCreateViewHolder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val model = items[position] as CommentPosition
        (holder as ChildActionViewHolder).bind(model)
    }
}
