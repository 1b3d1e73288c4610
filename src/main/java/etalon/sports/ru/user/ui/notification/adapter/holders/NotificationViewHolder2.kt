/*
 * Shows one chat-reply notification in a RecyclerView list: bind copies the message author,
 * optional parent message, date, text, reaction state and count into the row's views and keeps the
 * item for later clicks. The click listeners are set once in init and read the stored item only
 * when tapped, so each tap reports the item from the latest bind. Taps go out through the
 * constructor callbacks; this holder does no navigation or network work itself. Like and dislike
 * pick a reaction action from the current selection, report it, then flip the selection in place.
 */
package etalon.sports.ru.user.ui.notification.adapter.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.notification.UserNotification
import app.notification.UserNotificationReplyChatModel
import userstatus.bind as bindUserStatus
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.ObjectType
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.linkifyWithClickListener
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.user.ui.NotificationIds
import etalon.sports.ru.user.ui.NotificationStrings
import reaction.ReactionAction
import reaction.UserReaction

class NotificationViewHolder2(
    view: View,
    private val onOpenChatMessageListener: (ChatMessage, Boolean) -> Unit,
    private val onAddReactionListener: (action: ReactionAction, type: ObjectType, id: String, ratingType: UserReaction, ratingValue: Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit,  // (notification, isReply)
    private val onOpenUrl: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Assigned in bind and read by every click handler, so a tap before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationItem: UserNotificationReplyChatModel

    private val avatarLayout: ConstraintLayout = view.findViewById(NotificationIds.layoutAvatar)
    /**
     * Lazy views resolve on first access; init touches avatarView and commentView, so those two
     * resolve during construction anyway.
     */
    private val avatarView by lazy { view.findViewById<ImageView>(NotificationIds.imgAvatar) }
    private val parentAvatarView by lazy { view.findViewById<ImageView>(NotificationIds.imgParentAvatar) }

    private val chatLayout: ConstraintLayout = view.findViewById(NotificationIds.layoutChat)
    private val commentView by lazy { view.findViewById<TextView>(NotificationIds.txtComment) }
    private val titleView by lazy { view.findViewById<TextView>(NotificationIds.txtTitle) }
    private val dateView by lazy { view.findViewById<TextView>(NotificationIds.txtDate) }
    private val userNameView by lazy { view.findViewById<TextView>(NotificationIds.txtUserName) }
    private val statusView by lazy { view.findViewById<TextView>(NotificationIds.txtStatus) }
    private val likeButton: ImageView = view.findViewById(NotificationIds.imgLike)
    private val dislikeButton: ImageView = view.findViewById(NotificationIds.imgDislike)
    private val reactionCountView: TextView = view.findViewById(NotificationIds.txtReactionCount)
    private val replyButton: TextView = view.findViewById(NotificationIds.txtReply)
    private val parentTextView by lazy { view.findViewById<TextView>(NotificationIds.txtParentUserName) }
    private val parentCommentView by lazy { view.findViewById<TextView>(NotificationIds.txtParentComment) }

    init {
        replyButton.setOnClickListener { onReplyClick() }
        avatarView.setOnClickListener { onProfileClick() }
        chatLayout.setOnClickListener { onChatClick() }
        commentView.setOnClickListener { onParentChatClick() }
        // A tap on the row background only sends analytics with isReply false and opens nothing.
        itemView.setOnClickListener { onNotificationOpenClick() }
        likeButton.setOnClickListener { onLikeClick() }
        dislikeButton.setOnClickListener { onDislikeClick() }
    }

    private fun onReplyClick() {
        // Analytics go out before the chat opens, and both calls use the same stored item.
        onSendOpenNotificationAnalytics(notificationItem, true)
        onOpenChatMessageListener(notificationItem.chatMessage, true)
    }

    private fun onProfileClick() {
        onOpenProfileListener(notificationItem.chatMessage.user.id)
    }

    private fun onChatClick() {
        onOpenChatMessageListener(notificationItem.chatMessage, false)
    }

    private fun onParentChatClick() {
        onOpenChatMessageListener(notificationItem.chatMessage, false)
    }

    private fun onNotificationOpenClick() {
        onSendOpenNotificationAnalytics(notificationItem, false)
    }

    private fun onLikeClick() {
        // The action comes from the state before the toggle. With like already selected, a tap
        // gives DELETE; with dislike selected, REVERSE; with neither, RATE. The value sent is
        // always 1.
        val action = when {
            likeButton.isSelected -> ReactionAction.DELETE
            dislikeButton.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        onAddReactionListener(
            action,
            ObjectType.CHAT,
            notificationItem.chatMessage.id,
            UserReaction.LIKE,
            1
        )
        // The selection changes at once, without waiting for any result, and the count text is
        // left as it was.
        likeButton.isSelected = !likeButton.isSelected
        dislikeButton.isSelected = false
    }

    private fun onDislikeClick() {
        // This mirrors onLikeClick with the roles swapped. With like selected, a dislike tap gives
        // REVERSE and then leaves only dislike selected.
        val action = when {
            dislikeButton.isSelected -> ReactionAction.DELETE
            likeButton.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        onAddReactionListener(
            action,
            ObjectType.CHAT,
            notificationItem.chatMessage.id,
            UserReaction.DISLIKE,
            1
        )
        dislikeButton.isSelected = !dislikeButton.isSelected
        likeButton.isSelected = false
    }

    private fun setReactionCount(count: Int) {
        reactionCountView.text = count.toString()
        // A count of 0 hides the number entirely. A negative count stays visible, for example as
        // "-2".
        val visibility = count != 0
        reactionCountView.visibility = if (visibility) View.VISIBLE else View.GONE

        // The dislike button follows the count, or the anchor view when the count is hidden
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // dislike start link. For example, a count of 5 places dislike after "5", and a count of 0
        // places it after the anchor.
        constraintSet.clone(avatarLayout)
        constraintSet.connect(
            NotificationIds.imgDislike,
            ConstraintSet.START,
            if (count == 0) NotificationIds.anchorReactions else NotificationIds.txtReactionCount,
            ConstraintSet.END
        )
        constraintSet.applyTo(avatarLayout)
    }

    fun bind(item: UserNotificationReplyChatModel) {
        notificationItem = item

        avatarView.loadCircleImageWithPlaceholder(
            item.chatMessage.user.avatarUrl,
            item.chatMessage.user.avatarPlaceholder
        )

        // Any other reaction value leaves both buttons unselected, which also clears state left
        // over from a recycled row.
        likeButton.isSelected = item.chatMessage.reaction == UserReaction.LIKE
        dislikeButton.isSelected = item.chatMessage.reaction == UserReaction.DISLIKE

        titleView.text = item.chatMessage.title ?: itemView.context.getString(NotificationStrings.defaultTitle)

        // The else branch empties the parent views so that a recycled row does not keep showing an
        // earlier item's parent.
        item.chatMessage.parent?.let { parent ->
            parentAvatarView.loadCircleImageWithPlaceholder(parent.user.avatarUrl, parent.user.avatarPlaceholder)
            parentTextView.text = parent.user.name
            parentCommentView.text = parent.text
        } ?: run {
            parentAvatarView.setImageDrawable(null)
            parentTextView.text = null
            parentCommentView.text = null
        }

        userNameView.text = item.chatMessage.user.name
        dateView.text = item.chatMessage.timestamp.formatDayMonthTimeLocalized()
        commentView.text = item.chatMessage.text
        setReactionCount(item.chatMessage.reactionCount)
        statusView.bindUserStatus(item.chatMessage.user)

        // Links are turned on when the all-users flag is set, or when the moderator flag is set
        // and the author is a moderator. For example, with the all-users flag off, the moderator
        // flag on and a non-moderator author, the result is false.
        commentView.linkifyWithClickListener(
            isLinkify = RemoteConfigManager
                .let {
                    item.chatMessage.let { messageItem ->
                        (it.isModeratorComment && messageItem.user.isModerator) || it.isAllUsers
                    }
                }
        ) { url -> onOpenUrl(url) }
    }
}
