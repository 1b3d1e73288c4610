/*
 * Binds one comment row and turns taps on it into callbacks: like and dislike toggles, plus a
 * popup menu for edit, copy, delete, report, ban and moderator rating. bind must run before any
 * tap, since every handler reads the lateinit item it sets. Button selection starts from the
 * model's reaction and is flipped locally on each tap, so the reaction action sent depends on the
 * selection at tap time. The popup menu and its helper are built on first use, and isMenuOpen lets
 * the dismiss callback tell a plain close from a picked item.
 */
package etalon.sports.ru.comment.list

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.comment2.Comment
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentIds
import etalon.sports.ru.comment.CommentLayoutIds2
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.createPopupMenu
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.getMediumTypeface
import etalon.sports.ru.extension.isWithinLastDay
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.linkifyWithClickListener
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Open so subclasses can extend bind; every action leaves the holder only through these callbacks,
 * and the role checks are queried anew each time the menu opens.
 */
open class CommentViewHolder(
    view: View,
    private val reportListener: (ComplaintType, String, String) -> Unit,
    private val reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    private val onEditComment: (Comment) -> Unit,
    private val onDeleteComment: (Comment) -> Unit,
    private val onCopyComment: (Comment) -> Unit,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModeratorNews: () -> Boolean,
    private val isModeratorComment: () -> Boolean,
    private val onBanUser: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Comment currently bound; set by bind and read by every click handler, which throw if bind
     * has not run yet.
     */
    protected lateinit var item: Comment

    /**
     * These four views are looked up eagerly because init and setRatingCount use them; the rest
     * load lazily on first access.
     */
    private val constraintLayout = view.findViewById<ConstraintLayout>(CommentIds.constraintLayout)
    private val likeButton = view.findViewById<ImageView>(CommentIds.likeButton)
    private val dislikeButton = view.findViewById<ImageView>(CommentIds.dislikeButton)
    private val ratingText = view.findViewById<TextView>(CommentIds.ratingText)

    private val avatarView by lazy { view.findViewById<ImageView>(CommentIds.avatarView) }
    private val nameView by lazy { view.findViewById<TextView>(CommentIds.nameView) }
    private val dateView by lazy { view.findViewById<TextView>(CommentIds.dateView) }
    private val commentView by lazy { view.findViewById<TextView>(CommentIds.commentView) }
    private val moreIcon by lazy { view.findViewById<ImageView>(CommentIds.moreIcon) }

    /**
     * Set true just before the popup shows and false once an item is picked; the dismiss callback
     * reads it.
     */
    private var isMenuOpen = true

    /**
     * Built on the first tap of the more icon; item clicks route to onMenuItemClick.
     */
    private val popupMenu by lazy {
        PopupMenu(itemView.context, moreIcon).apply {
            inflate(CommentLayoutIds2.commentItemLayoutId)
            setOnMenuItemClickListener { menuItem -> onMenuItemClick(menuItem) }
        }
    }
    /**
     * Built on first show from the popup menu's items.
     */
    private val popupHelper by lazy {
        moreIcon.createPopupMenu(popupMenu.menu as MenuBuilder) {
            // Reported only when the menu is dismissed without picking an item
            if (isMenuOpen) {
                onClosePopupMenuListener(item.id)
            }
        }
    }

    init {
        likeButton.setOnClickListener { onLikeClick(it) }
        dislikeButton.setOnClickListener { onDislikeClick(it) }
        moreIcon.setOnClickListener { onMoreClick(it) }
    }

    /**
     * Clearing isMenuOpen first keeps the dismiss callback from also reporting a close; returning
     * true marks the click as handled.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        isMenuOpen = false
        when (menuItem.itemId) {
            CommentIds.editItem -> onEditComment(item)
            CommentIds.copyItem -> onCopyComment(item)
            CommentIds.deleteItem -> onDeleteComment(item)
            CommentIds.reportItem -> reportListener(
                try {
                    // Maps the object type to a complaint type by enum name; a name with no
                    // matching ComplaintType, or any other failure, falls back to NEWS.
                    ComplaintType.valueOf(item.objectType.toString())
                } catch (ex: Throwable) {
                    ComplaintType.NEWS
                },
                item.newsId,
                item.id
            )
            CommentIds.banItem -> onBanUser(item.user.id)
            // Moderator rating reuses RATE with 5 as the last argument, where the row's own
            // buttons pass 1.
            CommentIds.likeItem -> reactionListener(
                ReactionAction.RATE,
                ObjectType.COMMENT,
                item.id, UserReaction.LIKE,
                5
            )
            CommentIds.dislikeItem -> reactionListener(
                ReactionAction.RATE,
                ObjectType.COMMENT,
                item.id,
                UserReaction.DISLIKE,
                5
            )
        }
        return true
    }

    /**
     * The action comes from the state before the tap: already liked sends DELETE, disliked sends
     * REVERSE, otherwise RATE. Example: with dislike selected, a like tap sends REVERSE, then
     * selects like and clears dislike.
     */
    private fun onLikeClick(view: View) {
        val action = when {
            likeButton.isSelected -> ReactionAction.DELETE
            dislikeButton.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        reactionListener(action, ObjectType.COMMENT, item.id, UserReaction.LIKE, 1)
        // Selection is updated locally right after the callback, without waiting for a rebind.
        likeButton.isSelected = !likeButton.isSelected
        dislikeButton.isSelected = false
    }

    /**
     * Mirror of onLikeClick with the two buttons swapped.
     */
    private fun onDislikeClick(view: View) {
        val action = when {
            dislikeButton.isSelected -> ReactionAction.DELETE
            likeButton.isSelected -> ReactionAction.REVERSE
            else -> ReactionAction.RATE
        }
        reactionListener(action, ObjectType.COMMENT, item.id, UserReaction.DISLIKE, 1)
        dislikeButton.isSelected = !dislikeButton.isSelected
        likeButton.isSelected = false
    }

    /**
     * Visibility is recomputed on every open because a recycled holder keeps its menu across
     * different comments.
     */
    private fun onMoreClick(view: View) {
        val isMyComment = isUserContent(item.user.id)

        with(popupMenu.menu) {
            findItem(CommentIds.reportItem).isVisible = !isMyComment
            // Own comments are editable only while their timestamp passes isWithinLastDay.
            findItem(CommentIds.editItem).isVisible =
                isMyComment && item.timestamp.isWithinLastDay()
            // Delete is for the author or either moderator role; ban and the moderator rating
            // items need a moderator role.
            findItem(CommentIds.deleteItem).isVisible =
                isMyComment || isModeratorNews() || isModeratorComment()
            findItem(CommentIds.banItem).isVisible =
                isModeratorNews() || isModeratorComment()
            findItem(CommentIds.dislikeItem).isVisible =
                isModeratorNews() || isModeratorComment()
            findItem(CommentIds.likeItem).isVisible =
                isModeratorNews() || isModeratorComment()
        }
        // Open is reported before showing, and isMenuOpen is reset so a later dismiss without a
        // pick is reported again.
        onOpenPopupMenuListener(item.id)
        isMenuOpen = true
        popupHelper.show()
    }

    /**
     * Assigning model to item requires CommentModel to be a Comment; selection here overrides any
     * local toggles made before the rebind.
     */
    open fun bind(model: CommentModel) {
        item = model
        avatarView.loadCircleImageWithPlaceholder(
            model.user.avatarUrl,
            model.user.roleIconRes
        )
        nameView.text = model.user.name
        nameView.typeface = getMediumTypeface()
        dateView.text = model.timestamp.formatDayMonthTimeLocalized()
        commentView.text = model.text
        likeButton.isSelected = model.userReaction == UserReaction.LIKE
        dislikeButton.isSelected = model.userReaction == UserReaction.DISLIKE
        setRatingCount(model.rating)
        // Since && binds tighter than ||, links are clickable when isModeratorComment is set and
        // the author canPostLinks, or when isAllUsers alone is set.
        commentView.linkifyWithClickListener(
            RemoteConfigManager.isModeratorComment && model.user.canPostLinks ||
                RemoteConfigManager.isAllUsers,
        ) { onOpenUrl(it) }

    }

    /**
     * Shows the rating only when non-zero and anchors the dislike button's start to the rating
     * text, or to the placeholder when the text is gone. Example: 0 hides the text and connects to
     * ratingPlaceholder; -3 shows "-3" and connects to ratingText.
     */
    private fun setRatingCount(count: Int) {
        ratingText.text = count.toString()
        ratingText.visibility = if (count != 0) View.VISIBLE else View.GONE
        // Cloning the current constraints keeps every other connection; only the dislike start
        // edge changes before applyTo.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        val layoutId =
            if (count != 0) CommentIds.ratingText else CommentIds.ratingPlaceholder
        constraintSet.connect(
            CommentIds.dislikeButton,
            ConstraintSet.START,
            layoutId,
            ConstraintSet.END
        )
        constraintSet.applyTo(constraintLayout)
    }
}
