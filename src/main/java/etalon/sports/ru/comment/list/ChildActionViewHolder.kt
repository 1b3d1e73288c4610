/*
 * Row holder that shows a title built from a comment's position. A tap anywhere on the row passes
 * that comment to the child-list callback with false.
 */
package etalon.sports.ru.comment.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.comment2.Comment
import app.comment2.CommentPosition
import databinding.ItemCommentListChildActionBinding
import etalon.sports.ru.comment.CommentStrings

internal class ChildActionViewHolder(
    view: View, private val openChildListListener: (Comment, Boolean) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemCommentListChildActionBinding by viewBinding { ItemCommentListChildActionBinding.bind(it.itemView) }
    /**
     * Only bind assigns this. A click that comes before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: Comment

    init {
        viewBinding.root.setOnClickListener { openChildListListener(item, false) }
    }

    fun bind(model: CommentPosition) {
        this.item = model.comment
        // The position is the format argument of the title string resource.
        viewBinding.txtTitle.text = itemView.context.getString(CommentStrings.child_action_title, model.position)
    }
}
