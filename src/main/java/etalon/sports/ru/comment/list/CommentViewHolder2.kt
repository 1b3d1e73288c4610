/*
 * Parent-comment row holder built on the shared CommentViewHolder. It forwards most callbacks to
 * the superclass and keeps two for itself: the replies button opens the child list with true, and
 * the avatar opens the author's profile. Binding runs the superclass bind first, then sets the
 * divider and the user status line.
 */
package etalon.sports.ru.comment.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import app.comment2.Comment
import databinding.ItemCommentListParentBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import reaction.ReactionAction
import reaction.UserReaction
import userstatus.bind

internal class CommentViewHolder2(
    view: View,
    openChildListListener: (Comment, Boolean) -> Unit,
    reportListener: (ComplaintType, String, String) -> Unit,
    reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    isModeratorComment: () -> Boolean,
    onBanUser: (String) -> Unit,
    onEditComment: (Comment) -> Unit,
    onDeleteComment: (Comment) -> Unit,
    onCopyComment: (Comment) -> Unit,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModeratorNews: () -> Boolean,
    onOpenUrl: (String) -> Unit,
) : CommentViewHolder(
    view = view,
    reportListener = reportListener,
    reactionListener = reactionListener,
    onEditComment = onEditComment,
    onDeleteComment = onDeleteComment,
    onCopyComment = onCopyComment,
    onOpenPopupMenuListener = onOpenPopupMenuListener,
    onClosePopupMenuListener = onClosePopupMenuListener,
    isUserContent = isUserContent,
    isModeratorNews = isModeratorNews,
    isModeratorComment = isModeratorComment,
    onBanUser = onBanUser,
    onOpenUrl = onOpenUrl
) {

    private val viewBinding: ItemCommentListParentBinding by viewBinding { ItemCommentListParentBinding.bind(it.itemView) }

    init {
        // These lambdas read the inherited item when the click happens, not when the listener is
        // set. A recycled row therefore acts on the comment it was bound to last.
        viewBinding.btnReplies.setOnClickListener { openChildListListener(item, true) }
        viewBinding.imgAvatar.setOnClickListener { onOpenProfileListener(item.user.id) }
    }

    override fun bind(item: CommentModel) {
        super.bind(item)
        viewBinding.run {
            // isInvisible keeps the divider in the layout, so hiding it does not change the row's
            // height.
            divider.isInvisible = !item.withDivider
            // The indent is reset to 0 in every other case because a recycled holder keeps the
            // margin from its previous bind. The margin is indented only when the divider shows
            // and the thread has exactly one comment. For example, density 2.0 gives 152 px, and
            // density 2.625 gives 199.5, which toInt truncates to 199 px.
            divider.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // 76dp start indent converted to pixels
                marginStart = if (item.withDivider && item.threadCommentsCount == 1) {
                    (76 * root.context.resources.displayMetrics.density).toInt()
                } else {
                    0
                }
            }
            // This is the bind extension imported from userstatus, applied to the comment's
            // author.
            txtStatus.bind(item.user)
        }
    }
}
