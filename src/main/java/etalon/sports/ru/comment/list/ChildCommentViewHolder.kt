/*
 * Shows one child comment in a RecyclerView row and turns taps on it into calls to the listener
 * lambdas passed in by the owner, so the holder keeps no data of its own beyond the current model.
 * bind must run before any tap is handled, because every click handler and the popup close action
 * read the lateinit item it stores. The overflow menu and its popup helper are built lazily on the
 * first "..." tap, and item visibility is recomputed on every open. popupMenuShown decides whether
 * closing the popup is reported back through onClosePopupMenuListener.
 */
package etalon.sports.ru.comment.list

import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.comment2.Comment
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentIds
import etalon.sports.ru.comment.CommentMenuIds
import etalon.sports.ru.comment.databinding.ItemCommentListChildBinding
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.createPopupMenu
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.isWithinLastDay
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.linkifyWithClickListener
import reaction.ReactionAction
import reaction.UserReaction
import userstatus.UserStatusBinder

/**
 * ViewHolder для дочерних комментариев.
 */
internal class ChildCommentViewHolder(
    view: View,
    private val openChildListWithReplyListener: (ChildCommentModel) -> Unit,
    private val onReportListener: (type: ComplaintType, entityId: String, commentId: String) -> Unit,
    private val reactionListener: (reactionAction: ReactionAction, objectType: ObjectType, objectId: String, reaction: UserReaction, rating: Int) -> Unit,
    private val onOpenProfileListener: (login: String) -> Unit,
    private val isModeratorComment: () -> Boolean,
    private val onBanUser: (String) -> Unit,
    private val onEditComment: (comment: Comment) -> Unit,
    private val onDeleteComment: (comment: Comment) -> Unit,
    private val onCopyComment: (comment: Comment) -> Unit,
    private val onOpenPopupMenuListener: (commentId: String) -> Unit,
    private val onClosePopupMenuListener: (commentId: String) -> Unit,
    private val isUserContent: (login: String) -> Boolean,
    private val isModeratorNews: () -> Boolean,
    private val onOpenUrl: (url: String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        ItemCommentListChildBinding.bind(viewHolder.itemView)
    }

    /**
     * Built on first access only; every selection goes through handleMenuItemClick and is reported
     * as consumed by returning true.
     */
    private val popupMenu = lazy {
        PopupMenu(viewBinding.root.context, viewBinding.imgMore).apply {
            inflate(CommentMenuIds.commentItem)
            setOnMenuItemClickListener {
                handleMenuItemClick(it)
                true
            }
        }
    }

    /**
     * Wraps the same menu's MenuBuilder through createPopupMenu, which also receives a
     * PopupMenuCloseAction to invoke when the popup closes.
     */
    private val popupHelper =
        lazy { viewBinding.imgMore.createPopupMenu(popupMenu.value.menu as MenuBuilder, PopupMenuCloseAction()) }

    /**
     * Cleared when a menu item is chosen and set again each time the menu opens; while it is
     * false, closing the popup does not call onClosePopupMenuListener.
     */
    private var popupMenuShown = true

    /**
     * Assigned in bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: ChildCommentModel

    /**
     * Listeners are attached once per holder and read item at click time, so they follow whatever
     * model was bound last.
     */
    init {
        viewBinding.reply.setOnClickListener {
            handleReplyClick()
        }
        viewBinding.like.setOnClickListener {
            handleLikeClick()
        }
        viewBinding.dislike.setOnClickListener {
            handleDislikeClick()
        }
        viewBinding.imgAvatar.setOnClickListener {
            handleProfileClick()
        }
        viewBinding.imgMore.setOnClickListener {
            handleMoreClick()
        }
    }


    /**
     * Обработка нажатия на пункт всплывающего меню под комментарием.
     */
    private fun handleMenuItemClick(menuItem: MenuItem) {
        popupMenuShown = false
        when (menuItem.itemId) {
            CommentIds.actionEdit -> {
                onEditComment(item)
            }

            CommentIds.actionCopy -> {
                onCopyComment(item)
            }

            CommentIds.actionDelete -> {
                onDeleteComment(item)
            }

            // The complaint type is looked up by enum name from the object type's toString; a name
            // with no matching ComplaintType constant makes valueOf throw, and the report falls
            // back to NEWS.
            CommentIds.actionReport -> {
                val type = try {
                    ComplaintType.valueOf(item.objectType.toString())
                } catch (error: Throwable) {
                    ComplaintType.NEWS
                }
                onReportListener(type, item.newsId, item.id)
            }

            CommentIds.actionBan -> {
                onBanUser(item.user.id)
            }

            // Menu like and dislike always send RATE, whatever the current button state, unlike
            // the row's like and dislike buttons.
            CommentIds.actionLike -> {
                reactionListener(ReactionAction.RATE, ObjectType.COMMENT, item.id, UserReaction.LIKE, 1)
            }

            CommentIds.actionDislike -> {
                reactionListener(ReactionAction.RATE, ObjectType.COMMENT, item.id, UserReaction.DISLIKE, 1)
            }
        }
    }

    /**
     * Обработка нажатия на пункт "Ответить" под комментарием.
     */
    private fun handleReplyClick() {
        openChildListWithReplyListener(item)
    }

    /**
     * Обработка нажатия на пункт "Нравится" под комментарием.
     */
    private fun handleLikeClick() {
        // The action follows the current button state: tapping a selected like sends DELETE and
        // unselects it, tapping like while dislike is selected sends REVERSE, selects like and
        // clears dislike, and with neither selected it sends RATE. The buttons are flipped locally
        // right after the call, without waiting for any result.
        val action = when {
            viewBinding.like.isSelected -> ReactionAction.DELETE
            viewBinding.dislike.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        reactionListener(action, ObjectType.COMMENT, item.id, UserReaction.LIKE, 1)
        viewBinding.like.isSelected = !viewBinding.like.isSelected
        viewBinding.dislike.isSelected = false
    }

    /**
     * Обработка нажатия на пункт "Не нравится" под комментарием.
     */
    private fun handleDislikeClick() {
        // Mirror of handleLikeClick with the roles of the two buttons swapped.
        val action = when {
            viewBinding.dislike.isSelected -> ReactionAction.DELETE
            viewBinding.like.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        reactionListener(action, ObjectType.COMMENT, item.id, UserReaction.DISLIKE, 1)
        viewBinding.dislike.isSelected = !viewBinding.dislike.isSelected
        viewBinding.like.isSelected = false
    }

    /**
     * Обработка нажатия на аватар.
     */
    private fun handleProfileClick() {
        onOpenProfileListener(item.user.id)
    }

    /**
     * Обработка нажатия на кнопку "..." под комментарием.
     */
    private fun handleMoreClick() {
        // Visibility is recalculated on each open because the holder is reused for other comments;
        // for example, the user's own comment older than one day shows Delete but hides Edit and
        // Report.
        val isContent = isUserContent(item.user.id)
        popupMenu.value.menu.apply {
            findItem(CommentIds.actionBan).isVisible = isModeratorComment()
            findItem(CommentIds.actionReport).isVisible = isContent.not()
            findItem(CommentIds.actionEdit).isVisible = isContent && item.timestamp.isWithinLastDay()
            findItem(CommentIds.actionDelete).isVisible = isContent || isModeratorNews()
            findItem(CommentIds.actionDislike).isVisible = isModeratorComment()
            findItem(CommentIds.actionLike).isVisible = isModeratorComment()
        }
        // The open is reported and the flag set before show, so a later close without a selection
        // is reported for this comment id.
        onOpenPopupMenuListener(item.id)
        popupMenuShown = true
        popupHelper.value.show()
    }


    /**
     * Показывает число ответов и привязывает иконку ответов к нужному элементу.
     */
    private fun updateRepliesCount(count: Int) {
        // A count of zero hides the number entirely instead of showing "0".
        viewBinding.repliesCount.apply {
            text = count.toString()
            visibility = when (count) {
                0 -> View.GONE
                else -> View.VISIBLE
            }
        }
        // Clones the container's current constraints, reattaches the icon's start to the end of
        // the view chosen by count, and applies them back; count 3 anchors the icon after
        // repliesShown, while count 0 anchors it after repliesHidden.
        val constraintSet = ConstraintSet().apply { clone(viewBinding.repliesContainer) }
        val anchorView = if (count == 0) {
            CommentIds.repliesHidden
        } else {
            CommentIds.repliesShown
        }
        constraintSet.connect(
            CommentIds.repliesIcon,
            ConstraintSet.START,
            anchorView,
            ConstraintSet.END,
        )
        constraintSet.applyTo(viewBinding.repliesContainer)
    }

    /**
     * Отображение информации о комментарии.
     *
     * @param item модель дочернего комментария.
     */
    fun bind(item: ChildCommentModel) {
        // Stored first so that click handlers and the close action use this model from now on.
        this.item = item
        viewBinding.imgAvatar.loadCircleImageWithPlaceholder(
            url = item.user.avatarUrl,
            placeholder = item.user.roleIconRes,
        )
        val comment = SpannableStringBuilder().apply {
            append(item.text)
        }
        viewBinding.userName.text = item.user.name
        viewBinding.date.text = item.timestamp.formatDayMonthTimeLocalized()
        viewBinding.txtComment.text = comment
        UserStatusBinder.bind(viewBinding.txtStatus, item.user)
        // Both buttons end unselected when the reaction is neither LIKE nor DISLIKE; rebinding
        // restores the state from the model and overrides any local toggling done by the click
        // handlers.
        viewBinding.like.isSelected = item.userReaction == UserReaction.LIKE
        viewBinding.dislike.isSelected = item.userReaction == UserReaction.DISLIKE
        updateRepliesCount(count = item.rating)
        // && binds tighter than ||, so links are checked when the moderator-comment flag is on and
        // the author is a moderator, or whenever isAllUsers is on, regardless of author.
        val isCheckUrl = RemoteConfigManager.isModeratorComment && item.user.isModerator ||
            RemoteConfigManager.isAllUsers
        viewBinding.txtComment.linkifyWithClickListener(isCheckUrl, clickListener = onOpenUrl)
    }

    /**
     * Обработка закрытия всплывающего меню под комментарием.
     */
    private inner class PopupMenuCloseAction : () -> Unit {

        /**
         * Закрытие всплывающего меню под комментарием (под меню "...").
         */
        fun closePopupIfShown() {
            // Uses the current item's id, so the close is reported for whichever comment is bound
            // when the popup closes.
            if (popupMenuShown) {
                onClosePopupMenuListener(item.id)
            }
        }

        override fun invoke() {
            closePopupIfShown()
        }
    }
}
