/*
 * Shows a comment row that adds a reply button, a profile button and a user status icon to the
 * shared CommentViewHolder behaviour. Most of its callbacks are passed on positionally to
 * CommentViewHolder.
 */
package etalon.sports.ru.comment.list.child

import android.view.View

import app.comment2.Comment
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.list.CommentViewHolder
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import databinding.ItemCommentListParentChildBinding
import userstatus.bind
import reaction.ReactionAction
import reaction.UserReaction

class ChildCommentViewHolder(
    view: View,
    onFocusReplyThreadCommentListener: (commentId: String) -> Unit,
    reportListener: (type: ComplaintType, commentId: String, reason: String) -> Unit,
    reactionListener: (reactionAction: ReactionAction, objectType: ObjectType, commentId: String, type: UserReaction, actionPosition: Int) -> Unit,
    onOpenProfileListener: (authorId: String) -> Unit,
    isModeratorComment: () -> Boolean,
    onBanUser: (commentId: String) -> Unit,
    onEditComment: (comment: Comment) -> Unit,
    onDeleteComment: (comment: Comment) -> Unit,
    onCopyComment: (comment: Comment) -> Unit,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModeratorNews: () -> Boolean,
    onOpenUrl: (String) -> Unit,
) : CommentViewHolder(view, reportListener, reactionListener, onEditComment, onDeleteComment, onCopyComment, onOpenPopupMenuListener, onClosePopupMenuListener, isUserContent, isModeratorNews, isModeratorComment, onBanUser, onOpenUrl) {

    /**
     * Built from the holder's itemView on first access; the init block reads it, so the binding
     * exists once construction ends.
     */
    private val viewBinding by viewBinding {
        ItemCommentListParentChildBinding.bind(
            it.itemView
        )
    }

    init {
        // item is read when the click happens, so the listener gets the comment bound at that
        // moment, not one captured at construction.
        viewBinding.replyView.setOnClickListener {
            onFocusReplyThreadCommentListener(item.id)
        }
        viewBinding.profileView.setOnClickListener {
            onOpenProfileListener(item.user.id)
        }
    }

    /**
     * super.bind runs first, then the status icon is filled from the same item's user.
     */
    override fun bind(item: CommentModel) {
        super.bind(item)

        val iconStatus = viewBinding.txtStatus
        iconStatus.bind(item.user)
    }

}
