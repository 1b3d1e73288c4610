/*
 * Claims list positions that hold a CommentListChildReplyModel, inflates the childReply layout
 * into a ChildReplyViewHolder for them and binds the model, handing openChildListListener to every
 * holder it creates.
 */
package etalon.sports.ru.comment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.comment2.Comment
import app.comment2.CommentListChildReplyModel
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.extension.inflate

class CommentListAdapterDelegate(
    private val openChildListListener: (parentComment: Comment, showKeyboardOnOpen: Boolean) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChildReplyViewHolder(
            parent.inflate(CommentLayoutIds.childReply),
            openChildListListener,
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CommentListChildReplyModel
    }

    /**
     * Payloads are ignored, so partial updates fully rebind; both casts rely on isForViewType
     * having matched this position.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as ChildReplyViewHolder).bind(items[position] as CommentListChildReplyModel)
    }
}
