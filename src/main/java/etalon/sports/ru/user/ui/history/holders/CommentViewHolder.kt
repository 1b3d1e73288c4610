/*
 * Binds one row of a user's comment history in a RecyclerView, showing the avatar, the name, the
 * date, the text, the parent object's title, the deleted flag and the like/dislike state with its
 * count. The click listeners are wired once in init and all read the stored model, so bind must
 * run before any click is handled. Reaction clicks choose an action from the current button
 * selection, pass it on, then flip the selection locally. The popup menu is built lazily on first
 * open, and a popupOpen flag decides whether its dismissal is reported.
 */
package etalon.sports.ru.user.ui.history.holders

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.comment2.Comment
import etalon.sports.ru.base.MessageModel as ContentItem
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
import etalon.sports.ru.extension.linkifyWithClickListener
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.user.ui.NotificationIds
import reaction.ReactionAction
import reaction.UserReaction
import userstatus.UserStatusBinder

class CommentViewHolder(
    private val view: View,
    private val openContentListener: ((ContentItem, Boolean) -> Unit),
    private val openContentParentListener: ((String, ObjectType) -> Unit),
    private val onReportListener: ((ComplaintType, String, String) -> Unit),
    private val onAddReactionListener: ((ReactionAction, ObjectType, String, UserReaction, Int) -> Unit),
    private val onCopyComment: ((Comment) -> Unit),
    private val onOpenPopupMenuListener: ((String) -> Unit),
    private val onClosePopupMenuListener: ((String) -> Unit),
    private val onOpenUrl: ((url: String) -> Unit)
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Set only by bind; a handler firing before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: CommentModel
    private val reactionsLayout = view.findViewById<ConstraintLayout>(NotificationIds.reactionsLayout)
    private val contentLayout = view.findViewById<ConstraintLayout>(NotificationIds.contentLayout)
    private val likeButton = view.findViewById<ImageView>(CommentIds.imgLike)
    private val dislikeButton = view.findViewById<ImageView>(CommentIds.imgDislike)
    private val txtReactionCount = view.findViewById<TextView>(CommentIds.txtReactionCount)
    /**
     * Lazy lookups resolve on first access, but init touches imgMore and txtComment, so those two
     * resolve at construction anyway.
     */
    private val imgAvatar by lazy { view.findViewById<ImageView>(CommentIds.imgAvatar) }
    private val txtParent by lazy { view.findViewById<TextView>(NotificationIds.txtParent) }
    private val txtOpen = view.findViewById<TextView>(CommentIds.txtOpen)
    private val txtTitle by lazy { view.findViewById<TextView>(CommentIds.txtTitle) }
    private val txtDate by lazy { view.findViewById<TextView>(CommentIds.txtDate) }
    private val txtComment by lazy { view.findViewById<TextView>(CommentIds.txtComment) }
    private val txtStatus by lazy { view.findViewById<TextView>(CommentIds.txtStatus) }
    private val imgMore by lazy { view.findViewById<ImageView>(CommentIds.imgMore) }
    private val commentStatus by lazy { view.findViewById<TextView>(NotificationIds.commentStatus) }
    /**
     * Built on the first menu tap and reused for every later open of this holder, so it always
     * acts on whatever model was bound last. The item handler returns true for every item, marking
     * the click as consumed.
     */
    private val popupMenuLazy by lazy {
        val mMenu = PopupMenu(itemView.context, imgMore)
        mMenu.inflate(CommentLayoutIds2.commentItemLayoutId)
        mMenu.setOnMenuItemClickListener { item ->
            popupOpen = false
            when (item.itemId) {
                PopupMenuIds.actionReport -> {
                    onReportListener(
                        runCatching { ComplaintType.valueOf(model.objectType.toString()) }
                            .getOrDefault(ComplaintType.NEWS),
                        model.newsId,
                        model.id
                    )
                }

                CommentIds.actionCopy -> {
                    onCopyComment(model)
                }
            }
            true
        }
        mMenu
    }

    /**
     * Reading this forces popupMenuLazy, because the helper wraps that popup's MenuBuilder. Its
     * callback reports the close with the model id only while popupOpen is still true.
     */
    private val popupHelperLazy by lazy {
        imgMore.createPopupMenu(popupMenuLazy.menu as MenuBuilder) {
            if (popupOpen)
                onClosePopupMenuListener(model.id)
        }
    }

    // Cleared when a menu item is picked, so closing the popup then is not reported
    private var popupOpen = true

    init {
        // The row body and the comment text both pass false; only txtOpen passes true.
        contentLayout.setOnClickListener { onDislikeContentClick(it) }
        imgMore.setOnClickListener {
            onMenuClick(it)
        }
        likeButton.setOnClickListener {
            onLikeClick(it)
        }
        dislikeButton.setOnClickListener { onDislikeClick(it) }
        txtComment.setOnClickListener { onMoreClick(it) }
        txtOpen.setOnClickListener { onOpenContentClick(it) }
    }

    private fun onOpenContentClick(view: View) {
        openContentListener(
            model,
            true
        )
    }

    /**
     * Visibility is reset on every open because the inflated menu holds items for other screens
     * too. popupOpen is raised before show so that a later plain dismissal is reported, and the
     * open listener fires after the popup is shown.
     */
    private fun onMenuClick(view: View) {
        val mMenu: Menu = popupMenuLazy.menu

        mMenu.findItem(CommentIds.actionEdit).isVisible = false
        mMenu.findItem(CommentIds.actionDelete).isVisible = false
        mMenu.findItem(CommentIds.actionCopy).isVisible = true

        mMenu.findItem(CommentIds.actionBan).isVisible = false
        mMenu.findItem(CommentIds.actionAnswer).isVisible = false

        mMenu.findItem(CommentIds.actionBlock).isVisible = false
        // The shared menu also holds the comment list's items: copy and report are this row's.
        mMenu.findItem(CommentIds.copyItem).isVisible = false
        mMenu.findItem(PopupMenuIds.actionReport).isVisible = true

        popupOpen = true
        popupHelperLazy.show()
        onOpenPopupMenuListener(model.id)
    }

    private fun onDislikeContentClick(view: View) {
        openContentListener(
            model,
            false
        )
    }

    private fun onLikeClick(view: View) {
        // With like already selected the action is DELETE, with dislike selected it is REVERSE,
        // and with neither it is RATE. The final argument passed is always 1.
        val action = when {
            likeButton.isSelected -> ReactionAction.DELETE
            dislikeButton.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        onAddReactionListener(
            action,
            ObjectType.COMMENT,
            model.id,
            UserReaction.LIKE,
            1
        )
        // The selection is toggled right away and its opposite cleared, so a second tap computes
        // DELETE. The shown count is not changed here.
        likeButton.isSelected = !likeButton.isSelected
        dislikeButton.isSelected = false
    }

    private fun onDislikeClick(view: View) {
        // Mirror of onLikeClick with the roles swapped: a selected dislike gives DELETE, and a
        // selected like gives REVERSE.
        val action = when {
            dislikeButton.isSelected -> ReactionAction.DELETE
            likeButton.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        onAddReactionListener(
            action,
            ObjectType.COMMENT,
            model.id,
            UserReaction.DISLIKE,
            1
        )
        dislikeButton.isSelected = !dislikeButton.isSelected
        likeButton.isSelected = false
    }

    private fun onMoreClick(view: View) {
        openContentListener(
            model,
            false
        )
    }

    private fun onParentClick(model: CommentModel, view: View) {
        openContentParentListener(model.newsId, model.objectType)
    }

    private fun bindReactionCount(view: TextView, count: Int) {
        view.text = count.toString()
        // A count of 0 hides the view, so the dislike button is re-anchored below.
        view.isVisible = count != 0

        // Cloning the current layout keeps every other constraint; only the dislike's start edge
        // moves. With a count of 5 it follows the count text, and with 0 it attaches to
        // reactionAnchor instead of the hidden view.
        val set = ConstraintSet()
        set.clone(reactionsLayout)
        val anchorId = when (count) {
            0 -> CommentIds.reactionAnchor
            else -> CommentIds.txtReactionCount
        }
        set.connect(
            CommentIds.imgDislike,
            ConstraintSet.START,
            anchorId,
            ConstraintSet.END,
        )
        set.applyTo(reactionsLayout)
    }

    /**
     * Overwrites every view and listener the row uses, because holders are recycled and nothing
     * may carry over from a previous comment.
     */
    fun bind(model: CommentModel) {
        this.model = model
        imgAvatar.loadCircleImageWithPlaceholder(
            model.user.avatarUrl,
            model.user.avatarPlaceholder
        )
        likeButton.isSelected = model.userReaction == UserReaction.LIKE
        dislikeButton.isSelected = model.userReaction == UserReaction.DISLIKE
        // A null parent clears the title to an empty string rather than leaving the previous row's
        // text.
        txtParent.text = model.parentObject?.title ?: ""
        // A string's indexOf on itself is always 0, so the span covers the whole name; a
        // 4-character name gives the range 0 to 4.
        val indexOf = model.user.name.indexOf(model.user.name)
        val lastIndexOf = indexOf + model.user.name.length
        // The plain typeface is reset so that only the span makes the name medium weight.
        txtTitle.typeface = Typeface.DEFAULT
        txtTitle.text = SpannableStringBuilder().apply {
            append(model.user.name)
            applyMediumTypefaceRange(
                indexOf,
                lastIndexOf
            )
        }
        txtDate.text = model.timestamp.formatDayMonthTimeLocalized()
        txtComment.text = model.text
        bindReactionCount(txtReactionCount, model.rating)
        UserStatusBinder.bind(txtStatus, model.user)
        commentStatus.isVisible = model.isDeleted
        // Reassigned on each bind so that the click captures this comment's newsId and objectType.
        txtParent.setOnClickListener { onParentClick(model, it) }
        val config = RemoteConfigManager
        // Since && binds tighter than ||, links are active for a moderator's comment when
        // isModeratorComment is on, or for any comment when isAllUsers is on.
        txtComment.linkifyWithClickListener(
            isLinkify = config.isModeratorComment && model.user.isModerator
                    || config.isAllUsers,
            clickListener = onOpenUrl
        )
    }
}
