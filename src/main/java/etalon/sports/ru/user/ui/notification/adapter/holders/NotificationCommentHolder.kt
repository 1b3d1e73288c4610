package etalon.sports.ru.user.ui.notification.adapter.holders

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.notification.UserNotification
import app.notification.UserNotificationCommentBlogModel
import userstatus.UserStatusBinder
import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.PopupMenuIds
import etalon.sports.ru.comment.CommentIds
import etalon.sports.ru.comment.CommentLayoutIds2
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.applyMediumTypefaceRange
import etalon.sports.ru.extension.createPopupMenu
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.other.OverflowPopup
import etalon.sports.ru.user.ui.NotificationStrings
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Binds a blog-comment notification row. Every click handler reads item, so bind must run before
 * any click, or the lateinit access throws.
 */
class NotificationCommentHolder(
    view: View,
    private val onOpenCommentMessageListener: (
        comment: CommentModel,
        disableAutoOpenForm: Boolean,
    ) -> Unit,
    private val onReportListener: (
        complaintType: ComplaintType,
        objectId: String,
        commentId: String,
    ) -> Unit,
    private val onAddReactionListener: (
        flag: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        reaction: UserReaction,
        position: Int,
    ) -> Unit,
    private val onOpenProfileListener: (id: String) -> Unit,
    private val onSendOpenNotificationAnalytics: (notification: UserNotification, from: Boolean) -> Unit,
    private val isUserContent: (commentId: String) -> Boolean,
) : RecyclerView.ViewHolder(view) {
    private lateinit var item: UserNotificationCommentBlogModel
    private val contentLayout = view.findViewById<ConstraintLayout>(CommentIds.content_layout)
    private val imgLike: ImageView = view.findViewById(CommentIds.img_like)
    private val imgDislike: ImageView = view.findViewById(CommentIds.img_dislike)
    private val txtCounter = view.findViewById<TextView>(CommentIds.txt_counter)
    private val avatarView: ImageView by lazy { view.findViewById(CommentIds.img_avatar) }
    private val txtTitle: TextView = view.findViewById(CommentIds.txt_title)
    private val txtMessage: TextView by lazy { view.findViewById(CommentIds.txt_message) }
    private val txtTime: TextView by lazy { view.findViewById(CommentIds.txt_time) }
    private val txtBody: TextView by lazy { view.findViewById(CommentIds.txt_body) }
    private val imgMore: ImageView by lazy { view.findViewById(PopupMenuIds.img_more) }
    private val txtStatus: TextView by lazy { view.findViewById(CommentIds.txt_status) }

    init {
        // A tap on the title reports true to analytics and opens the comment with the auto-open
        // form disabled. A tap anywhere else on the row reports false and leaves the form enabled.
        txtTitle.setOnClickListener { onCommentTextClick(this, true) }
        avatarView.setOnClickListener { onProfileClick(this) }
        imgMore.setOnClickListener { onMoreClick(this) }
        avatarView.setOnClickListener { onAvatarClick(this) }
        itemView.setOnClickListener { onCommentTitleClick(this, false) }

        imgLike.setOnClickListener { onLikeClick(this) }
        imgDislike.setOnClickListener { onDislikeClick(this) }
    }

    private fun updateCounter(count: Int) {
        txtCounter.text = count.toString()
        // Only zero hides the counter; negative ratings stay visible.
        txtCounter.isVisible = count != 0

        // The dislike icon follows the counter when it is shown, otherwise the anchor view
        val set = ConstraintSet()
        // Cloning the current layout keeps every other constraint, so only the dislike START link
        // changes on each bind.
        set.clone(contentLayout)
        set.connect(
            CommentIds.img_dislike, ConstraintSet.START, if (count == 0) {
                CommentIds.rating_anchor
            } else {
                CommentIds.txt_counter
            }, ConstraintSet.END
        )
        set.applyTo(contentLayout)
    }

    fun bind(item: UserNotificationCommentBlogModel) {
        this.item = item
        val comment = item.comment

        val user = comment.user
        avatarView.loadCircleImageWithPlaceholder(user.avatarUrl, user.avatarPlaceholder)

        imgLike.isSelected = comment.userReaction == UserReaction.LIKE
        imgDislike.isSelected = comment.userReaction == UserReaction.DISLIKE

        val message = itemView.context.getString(
            NotificationStrings.user_recent_notification_comment_blog_post, user.name
        )
        // The first occurrence of the name gets the medium typeface. For example, a 4-character
        // name at index 0 gives the range 0 to 4.
        val start = message.indexOf(user.name)
        val end = start + user.name.length
        // Resets the typeface on a recycled holder so that only the span range appears medium.
        txtMessage.typeface = Typeface.DEFAULT
        txtMessage.text = SpannableStringBuilder().apply {
            append(message)
            applyMediumTypefaceRange(start, end)
        }
        txtTime.text = comment.timestamp.formatDayMonthTimeLocalized()
        txtBody.text = comment.text

        // Runs on every bind because a recycled holder keeps the constraints set for its previous
        // item.
        updateCounter(comment.rating)
        UserStatusBinder.bind(txtStatus, item.comment.user)
    }

    /**
     * Built lazily on the first "more" tap and inflated once per holder.
     */
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(itemView.context, imgMore).apply {
            inflate(CommentLayoutIds2.commentItemLayoutId)
            setOnMenuItemClickListener { onMenuItemSelected(this@NotificationCommentHolder, it) }
        }
    }

    /**
     * Wraps the same menu instance that popupMenu holds, so the visibility set in onMoreClick
     * shows up in this popup.
     */
    private val moreMenu: OverflowPopup by lazy {
        imgMore.createPopupMenu(
            popupMenu.menu as MenuBuilder
        )
    }


    private fun onLikeClick(holder: NotificationCommentHolder) {
        // Already liked gives DELETE, disliked gives REVERSE, and neither gives RATE.
        val flag: ReactionAction
        if (holder.imgLike.isSelected) {
            flag = ReactionAction.DELETE
        } else {
            if (holder.imgDislike.isSelected) {
                flag = ReactionAction.REVERSE
            } else {
                flag = ReactionAction.RATE
            }
        }
        onAddReactionListener(
            flag, ObjectType.COMMENT, holder.item.comment.id, UserReaction.LIKE, 1
        )
        // Selection changes locally right after the callback. The counter keeps its bound value
        // until the next bind.
        holder.imgLike.isSelected = !holder.imgLike.isSelected
        holder.imgDislike.isSelected = false
    }

    private fun onDislikeClick(holder: NotificationCommentHolder) {
        val flag: ReactionAction
        if (holder.imgDislike.isSelected) {
            flag = ReactionAction.DELETE
        } else {
            if (holder.imgLike.isSelected) {
                flag = ReactionAction.REVERSE
            } else {
                flag = ReactionAction.RATE
            }
        }
        onAddReactionListener(
            flag, ObjectType.COMMENT, holder.item.comment.id, UserReaction.DISLIKE, 1
        )
        holder.imgDislike.isSelected = !holder.imgDislike.isSelected
        holder.imgLike.isSelected = false
    }

    private fun onMoreClick(holder: NotificationCommentHolder) {
        // Checked on every open: the author sees edit and delete, everyone else sees report.
        val isMyReply = isUserContent(holder.item.comment.id)

        holder.popupMenu.menu.run {
            findItem(PopupMenuIds.action_view_in_context).isVisible = false
            findItem(CommentIds.action_report).isVisible = !isMyReply
            findItem(CommentIds.action_edit).isVisible = isMyReply
            findItem(CommentIds.action_delete).isVisible = isMyReply
            findItem(CommentIds.action_reply).isVisible = false
            findItem(CommentIds.action_quote).isVisible = false
            findItem(CommentIds.action_share).isVisible = false
        }
        holder.moreMenu.show()
    }

    private fun onMenuItemSelected(holder: NotificationCommentHolder, item: MenuItem): Boolean {
        if (item.itemId == PopupMenuIds.action_report) {
            onReportListener(
                ComplaintType.NEWS, holder.item.comment.newsId, holder.item.comment.id
            )
        }
        // Every selection is reported as handled, including items that trigger no callback here.
        return true
    }

    private fun onCommentTextClick(holder: NotificationCommentHolder, from: Boolean) {
        onSendOpenNotificationAnalytics(holder.item, from)
        onOpenCommentMessageListener(holder.item.comment, true)
    }

    private fun onProfileClick(holder: NotificationCommentHolder) {
        onOpenProfileListener(holder.item.comment.user.id)
    }

    private fun onAvatarClick(holder: NotificationCommentHolder) {
        onOpenProfileListener(holder.item.comment.user.id)
    }

    private fun onCommentTitleClick(holder: NotificationCommentHolder, from: Boolean) {
        onSendOpenNotificationAnalytics(holder.item, from)
        onOpenCommentMessageListener(holder.item.comment, false)
    }
}
