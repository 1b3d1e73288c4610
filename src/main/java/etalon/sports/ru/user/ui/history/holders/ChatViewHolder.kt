/*
 * Displays one chat message in the user history list and turns taps into callbacks. The init block
 * attaches the like, dislike and text click handlers once per holder. bind then stores the message
 * in a field those handlers read, so bind must run before any tap. Reaction taps choose an action
 * from the current icon state, report it, and then flip the icons locally. Other taps open the
 * message, its reply view, or its parent chat.
 */
package etalon.sports.ru.user.ui.history.holders

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.base.MessageModel as ChatItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentIds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyMediumTypefaceRange
import etalon.sports.ru.extension.formatDayMonthTimeLocalized
import etalon.sports.ru.extension.linkifyWithClickListener
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.user.ui.NotificationIds
import reaction.ReactionAction
import reaction.UserReaction
import userstatus.UserStatusBinder

class ChatViewHolder(
    private val rootView: View,
    private val openContentListener: (model: ChatItem, openReplyView: Boolean) -> Unit,
    private val openContentParentListener: (parentId: String, objectType: ObjectType) -> Unit,
    private val onAddReactionListener: (
        reactionAction: ReactionAction,
        objectType: ObjectType,
        entityId: String,
        reaction: UserReaction,
        incValue: Int
    ) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Set by bind and read by the click handlers. A tap before the first bind throws, because this
     * lateinit field is still unset.
     */
    private lateinit var model: ChatMessage

    private val layout: ConstraintLayout = rootView.findViewById(NotificationIds.layoutContent)
    private val txtName: TextView = rootView.findViewById(NotificationIds.txtName)
    private val imgLike: ImageView = rootView.findViewById(CommentIds.imgLike)
    private val imgDislike: ImageView = rootView.findViewById(CommentIds.imgDislike)
    private val txtReactionCount: TextView = rootView.findViewById(CommentIds.txtReactionCount)

    /**
     * Each lazy view is looked up on first access. txtComment is first read in init, so it
     * resolves during construction.
     */
    private val imgAvatar by lazy { rootView.findViewById<ImageView>(CommentIds.imgAvatar) }
    private val txtTitle by lazy { rootView.findViewById<TextView>(CommentIds.txtTitle) }
    private val txtDate by lazy { rootView.findViewById<TextView>(CommentIds.txtDate) }
    private val txtComment by lazy { rootView.findViewById<TextView>(CommentIds.txtComment) }
    private val txtStatus by lazy { rootView.findViewById<TextView>(CommentIds.txtStatus) }
    private val btnOpenContent by lazy { rootView.findViewById<TextView>(CommentIds.btnOpenContent) }
    private val commentStatus by lazy { rootView.findViewById<TextView>(NotificationIds.commentStatus) }

    /**
     * The action depends on the state before the tap. If like is already on, it sends DELETE; if
     * dislike is on, REVERSE; if neither, RATE. The increment sent is always 1. Afterwards like
     * flips and dislike is cleared, so a tap from dislike-on ends with like on and dislike off.
     */
    private fun onLikeClick(view: View) {
        val actionType = if (imgLike.isSelected) {
            ReactionAction.DELETE
        } else if (imgDislike.isSelected) {
            ReactionAction.REVERSE
        } else {
            ReactionAction.RATE
        }
        onAddReactionListener.invoke(actionType, ObjectType.CHAT, model.id, UserReaction.LIKE, 1)
        imgLike.isSelected = !imgLike.isSelected
        imgDislike.isSelected = false
    }

    /**
     * Mirrors onLikeClick with the roles swapped. Tapping dislike while like is on sends REVERSE
     * and leaves only dislike selected.
     */
    private fun onDislikeClick(view: View) {
        val actionType = if (imgDislike.isSelected) {
            ReactionAction.DELETE
        } else if (imgLike.isSelected) {
            ReactionAction.REVERSE
        } else {
            ReactionAction.RATE
        }
        onAddReactionListener.invoke(actionType, ObjectType.CHAT, model.id, UserReaction.DISLIKE, 1)
        imgDislike.isSelected = !imgDislike.isSelected
        imgLike.isSelected = false
    }

    private fun onCommentClick(view: View) {
        openContentListener.invoke(model, false)
    }

    init {
        imgLike.setOnClickListener(::onLikeClick)
        imgDislike.setOnClickListener(::onDislikeClick)
        txtComment.setOnClickListener(::onCommentClick)
    }

    /**
     * Shows the count only when it is non-zero, so a negative rating stays visible.
     */
    private fun bindCount(view: TextView, count: Int) {
        view.text = count.toString()
        view.isVisible = count != 0
    }

    /**
     * Requires model.user to be non-null; each !! throws otherwise.
     */
    fun bind(model: ChatMessage) {
        this.model = model
        txtName.text = model.title
        imgAvatar.loadCircleImageWithPlaceholder(model.user!!.avatarUrl, model.user.placeholderRes)
        imgLike.isSelected = model.userReaction == UserReaction.LIKE
        imgDislike.isSelected = model.userReaction == UserReaction.DISLIKE

        with(model.user!!) {
            // index is 0, because a string is found in itself at its start. So best equals the
            // nickname length and the medium span covers the whole nickname. The base typeface is
            // reset first because the holder's views are reused for other rows.
            val index = nickname.indexOf(nickname)
            val best = index + nickname.length

            txtTitle.typeface = Typeface.DEFAULT

            val spannableString = SpannableStringBuilder()
            spannableString.append(nickname)
            spannableString.applyMediumTypefaceRange(index, best)
            txtTitle.text = spannableString
        }

        txtDate.text = model.timestamp.formatDayMonthTimeLocalized()
        txtComment.text = model.text
        bindCount(txtReactionCount, model.rating)

        UserStatusBinder.bind(txtStatus, model.user!!)
        commentStatus.isVisible = model.hasStatus

        // These listeners capture this bind's model and are replaced on every bind. The row opens
        // the message, the open-content button opens it with the reply view, and the name opens
        // the parent chat by parentId.
        layout.setOnClickListener { openContentListener.invoke(model, false) }
        btnOpenContent.setOnClickListener { openContentListener.invoke(model, true) }
        txtName.setOnClickListener { openContentParentListener.invoke(model.parentId, ObjectType.CHAT) }

        // Links in the text become clickable when the moderator-comment setting is on and the
        // author is a moderator, or when the all-users setting is on. Tapped URLs go to onOpenUrl.
        val useLink = (RemoteConfigManager.isModeratorComment && model.user!!.isModerator) ||
                RemoteConfigManager.isAllUsers
        txtComment.linkifyWithClickListener(
            isLinkify = useLink,
            clickListener = { url -> onOpenUrl(url) }
        )
    }
}
