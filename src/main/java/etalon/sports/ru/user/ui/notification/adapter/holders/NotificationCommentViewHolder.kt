package etalon.sports.ru.user.ui.notification.adapter.holders

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import app.notification.UserNotification
import app.notification.UserNotificationReplyCommentModel

import userstatus.bind

import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.PopupMenuIds
import etalon.sports.ru.comment.CommentIds
import etalon.sports.ru.comment.CommentLayoutIds2
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyMediumTypefaceRange
import etalon.sports.ru.extension.createPopupMenu
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.linkifyWithClickListener
import etalon.sports.ru.other.OverflowPopup
import etalon.sports.ru.user.ui.NotificationIds
import etalon.sports.ru.user.ui.NotificationStrings

import reaction.ReactionAction
import reaction.UserReaction

class NotificationCommentViewHolder(
    view: View,
    private val onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    private val onOpenBlogPostListener: (blogId: String) -> Unit,
    private val onOpenNewsListener: (newsId: String) -> Unit,
    private val onReportListener: (ComplaintType, uid: String, commentId: String?) -> Unit,
    private val onAddReactionListener: (
        action: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reaction: UserReaction?,
        from: Int?,
    ) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val onOpenUrl: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val openUrlListener = onOpenUrl
    private val contentLayout: ConstraintLayout = view.findViewById(CommentIds.commentContainer)
    private val likeIcon: ImageView = view.findViewById(CommentIds.likeIconImageView)
    private val dislikeIcon: ImageView = view.findViewById(CommentIds.dislikeIconImageView)
    private val reactionCountView: TextView = view.findViewById(CommentIds.ratingTextView)

    private val imgAvatar: ImageView by lazy { view.findViewById(CommentIds.imageView) }
    private val replyButton: TextView = view.findViewById(CommentIds.replyNotificationTextView)
    private val replyText: TextView by lazy { view.findViewById(CommentIds.notificationReplyCommentTextView) }
    private val dateView: TextView by lazy { view.findViewById(CommentIds.commentTimeTextView) }
    private val txtComment: TextView by lazy { view.findViewById(CommentIds.commentBodyTextView) }
    private val txtStatus: TextView by lazy { view.findViewById(CommentIds.nicknameTextView) }
    private val imgMore: ImageView by lazy { view.findViewById(CommentIds.peekAndPopView) }
    private val parentTitleView: TextView by lazy { view.findViewById(NotificationIds.parentTitleTextView) }
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(
            /* context = */ itemView.context,
            /* anchor = */ imgMore,
        ).apply {
            inflate(CommentLayoutIds2.commentItemLayoutId)
            setOnMenuItemClickListener {
                if (it.itemId == PopupMenuIds.actionReport) {
                    // Reads item when the menu is clicked, so a recycled holder reports whichever
                    // notification it is showing now.
                    onReportListener(ComplaintType.NEWS, item.comment.newsId, item.comment.id)
                }
                true
            }
        }
    }
    private val menuPresenter: OverflowPopup by lazy {
        imgMore.createPopupMenu(popupMenu.menu as MenuBuilder)
    }

    /**
     * Set by bindItem. Every click handler and the report menu read it, so a click before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var item: UserNotificationReplyCommentModel

    fun bindItem(item: UserNotificationReplyCommentModel) {
        this.item = item
        with(item.comment) {
            imgAvatar.loadCircleImageWithPlaceholder(user.avatarUrl, user.avatarPlaceholder)
            likeIcon.isSelected = userReaction == UserReaction.LIKE
            dislikeIcon.isSelected = userReaction == UserReaction.DISLIKE

            // The call is plain let, not ?.let, so both a null parent object and an empty title
            // fall back to the placeholder string.
            parentTitleView.text = parentObject?.title.let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    itemView.context.getString(NotificationStrings.user_notification_empty_title)
                }
            }

            val rawReplyText = itemView.context.getString(
                NotificationStrings.user_recent_notification_reply,
                user.name,
            )

            // Отмечаем в тексте имя пользователя, чтобы выделить его жирным
            val startIndex = rawReplyText.indexOf(user.name)
            // endIndex is one past the name's last character. A name of 4 characters starting at
            // 10 gives the range 10 until 14.
            val endIndex = startIndex + user.name.length
            // Holders are reused, so the typeface is reset before the medium span is added to the
            // new text.
            replyText.setTypeface(Typeface.DEFAULT)
            val modifiedText = SpannableStringBuilder().append(rawReplyText)
            modifiedText.applyMediumTypefaceRange(startIndex, endIndex)
            replyText.text = modifiedText

            dateView.text = timestamp.formatDayMonthTimeLocalized()
            txtComment.text = text
            bindReactionCount(rating)
            txtStatus.bind(user)
            // && binds tighter than ||: links are clickable for moderator authors when that config
            // flag is on, or for everyone when the all-users flag is on.
            txtComment.linkifyWithClickListener(
                RemoteConfigManager.isModeratorComment && user.isModerator || RemoteConfigManager.isAllUsers
            ) { url -> openUrlListener(url) }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun bindReactionCount(rating: Int) {
        with(reactionCountView) {
            text = rating.toString()
            // A zero rating hides the count, so the dislike icon is anchored to the date view
            // instead of the hidden count.
            visibility = if (rating == 0) View.GONE else View.VISIBLE
        }
        // The constraint is set again on every bind because a reused layout keeps the previous
        // item's anchor.
        val constraintSet = ConstraintSet().apply {
            clone(contentLayout)
            connect(
                CommentIds.dislikeIconImageView,
                ConstraintSet.START,
                if (rating == 0) {
                    CommentIds.dateTextView
                } else {
                    CommentIds.ratingTextView
                }, ConstraintSet.END,
            )
        }
        constraintSet.applyTo(contentLayout)
    }

    companion object {
        /**
         * Reply button path: analytics get true, then the comment opens with true. Tapping the
         * whole item uses false.
         */
        private fun NotificationCommentViewHolder.onCommentOpenedAsTrue(view: View) {
            onSendOpenNotificationAnalytics(item, true)
            onOpenCommentMessageListener(item.comment, true)
        }

        private fun NotificationCommentViewHolder.onProfileClicked(view: View) {
            onOpenProfileListener(item.comment.user.id)
        }

        @Suppress("MagicNumber")
        private fun NotificationCommentViewHolder.onMoreClicked(view: View) {
            val isUserContent = isUserContent(item.comment.id)
            val popupMenu = popupMenu.menu
            with(popupMenu) {
                // Only complain is shown for other users' comments, and only edit and delete for
                // the user's own.
                findItem(PopupMenuIds.actionShare).isVisible = false
                findItem(CommentIds.actionComplain).isVisible = !isUserContent
                findItem(CommentIds.actionEdit).isVisible = isUserContent
                findItem(CommentIds.actionDelete).isVisible = isUserContent
                findItem(CommentIds.actionReply).isVisible = false
                findItem(CommentIds.actionCopy).isVisible = false
                findItem(CommentIds.actionBlock).isVisible = false
            }
            menuPresenter
                .show()
        }

        private fun NotificationCommentViewHolder.onParentClicked(view: View) {
            with(item.comment.parentObject) {
                if (this?.type == ObjectType.NEWS) {
                    // A missing parent object is not NEWS, so it takes the blog branch with an
                    // empty id.
                    onOpenNewsListener(this?.id ?: "")
                } else {
                    onOpenBlogPostListener(this?.id ?: "")
                }
            }
        }

        private fun NotificationCommentViewHolder.onCommentOpenedAsFalse(view: View) {
            onSendOpenNotificationAnalytics(item, false)
            onOpenCommentMessageListener(item.comment, false)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun NotificationCommentViewHolder.onLikeClicked(view: View) {
            // Tapping an active like removes it. Tapping like while disliked reverses the
            // reaction. Otherwise it is a new rating.
            val action = when {
                likeIcon.isSelected -> ReactionAction.DELETE
                dislikeIcon.isSelected -> ReactionAction.REVERSE
                else -> ReactionAction.RATE
            }
            onAddReactionListener(
                /* action = */ action,
                /* objectType = */ ObjectType.COMMENT,
                /* objectId = */ item.comment.id,
                /* reaction = */ UserReaction.LIKE,
                /* from = */ 1,
            )
            // The icons flip right after the listener call and do not wait for a result. Like and
            // dislike are never left both selected.
            likeIcon.isSelected = !likeIcon.isSelected
            dislikeIcon.isSelected = false
        }

        @Suppress("UNUSED_PARAMETER")
        private fun NotificationCommentViewHolder.onDislikeClicked(view: View) {
            val action = when {
                dislikeIcon.isSelected -> ReactionAction.DELETE
                likeIcon.isSelected -> ReactionAction.REVERSE
                else -> ReactionAction.RATE
            }
            onAddReactionListener(
                /* action = */ action,
                /* objectType = */ ObjectType.COMMENT,
                /* objectId = */ item.comment.id,
                /* reaction = */ UserReaction.DISLIKE,
                /* from = */ 1,
            )

            dislikeIcon.isSelected = !dislikeIcon.isSelected
            likeIcon.isSelected = false
        }
    }

    /**
     * Declared after all properties, so the eager findViewById fields are set first. Lazy views
     * are looked up here on first access.
     */
    init {
        replyButton.setOnClickListener { view -> onCommentOpenedAsTrue(view) }
        imgAvatar.setOnClickListener { view -> onProfileClicked(view) }
        imgMore.setOnClickListener { view -> onMoreClicked(view) }
        parentTitleView.setOnClickListener { view -> onParentClicked(view) }
        itemView.setOnClickListener { view -> onCommentOpenedAsFalse(view) }
        likeIcon.setOnClickListener { view -> onLikeClicked(view) }
        dislikeIcon.setOnClickListener { view -> onDislikeClicked(view) }
    }
}
