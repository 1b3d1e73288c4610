/*
 * Shows a child-reply row in the comment list. bind stores the reply's Comment and loads the
 * authorized user's avatar. A click anywhere on the row reports that stored comment to the
 * listener, with isSelected set to true.
 */
package etalon.sports.ru.comment.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment2.Comment
import app.comment2.CommentListChildReplyModel
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import databinding.ItemCommentListChildReplyBinding
import resources.AppImageResources

/**
[ChildReplyViewHolder] a view holder class for comment list item.
 */
class ChildReplyViewHolder(
    view: View,
    private val openChildListListener: (item: Comment, isSelected: Boolean) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemCommentListChildReplyBinding.bind(viewHolder.itemView)
    }
    /**
     * Set only by bind; a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: Comment

    init {
        itemView.setOnClickListener { onOpenChildList() }
    }

    private fun onOpenChildList() {
        openChildListListener.invoke(item, true)
    }

    fun bind(model: CommentListChildReplyModel) {
        item = model.comment
        // The placeholder is the user's role icon, falling back to the default avatar when there
        // is no user or no icon; with no user the URL is null as well.
        viewBinding.imgAvatar.loadCircleImageWithPlaceholder(
            model.userAuthorized?.avatarUrl,
            model.userAuthorized?.roleIconRes ?: AppImageResources.defaultAvatar
        )
    }
}
