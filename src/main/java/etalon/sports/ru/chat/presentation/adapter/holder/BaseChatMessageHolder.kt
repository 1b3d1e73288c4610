/*
 * Base view holder for chat message rows. It binds the avatar, text, time, reaction selection and
 * count, and flashes the background once for highlighted messages. The listeners are set up once
 * in init and read `item`, which only bind sets, so bind must run before any tap is handled. A
 * like or dislike tap first reports an action worked out from the current selection, then flips
 * the selection locally; the count is left for the next bind to refresh. Subclasses supply the
 * normal and highlight colour resources used by the flash.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.setLinkifiedText
import reaction.ReactionAction
import reaction.UserReaction
import etalon.sports.ru.chat.domain.model.isModerator

abstract class BaseChatMessageHolder(
    view: View,
    longTapListener: (ChatMessage, Int) -> Unit,
    reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    private val onOpenUrl: (String) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Set by bind and read later by the click listeners, so a tap before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    protected lateinit var item: ChatMessage

    private val containerLayout: ConstraintLayout = view.findViewById(R.id.layoutMessage)
    private val likeButton: ImageView = view.findViewById(R.id.imgLike)
    private val dislikeButton: ImageView = view.findViewById(R.id.imgDislike)
    private val imgAvatar: ImageView = view.findViewById(R.id.imgAvatar)
    private val txtText: TextView = view.findViewById(R.id.txtText)
    private val dateView: TextView = view.findViewById(R.id.txtTime)
    private val reactionLayout: ConstraintLayout = view.findViewById(R.id.layoutReactions)
    private val countView: TextView = view.findViewById(R.id.txtReactionCount)

    /**
     * Lazy, so the subclass colour resource is resolved only when a highlight first runs, not
     * while the base constructor runs, and then only once per holder.
     */
    private val normalColor by lazy {
        ContextCompat.getColor(itemView.context, getNormalColorRes())
    }

    private val highlightColor by lazy {
        ContextCompat.getColor(itemView.context, getHighlightColorRes())
    }

    abstract fun getNormalColorRes(): Int

    abstract fun getHighlightColorRes(): Int

    init {
        // The container and the text both report the bound message and its current adapter
        // position; returning true consumes the long click.
        containerLayout.setOnLongClickListener {
            longTapListener(item, adapterPosition)
            true
        }
        txtText.setOnLongClickListener {
            longTapListener(item, adapterPosition)
            true
        }
        likeButton.setOnClickListener {
            // The action comes from the state before the tap: like already selected gives DELETE,
            // dislike selected gives REVERSE, neither gives RATE; the final argument is always 1.
            reactionListener(
                when {
                    likeButton.isSelected -> ReactionAction.DELETE
                    dislikeButton.isSelected -> ReactionAction.REVERSE
                    else -> ReactionAction.RATE
                },
                ObjectType.CHAT,
                item.id,
                UserReaction.LIKE, 1
            )
            // Toggled only after the listener call, so the listener saw the old state; selecting
            // like always clears dislike, and the count text is not touched here.
            likeButton.isSelected = !likeButton.isSelected
            dislikeButton.isSelected = false
        }
        dislikeButton.setOnClickListener {
            reactionListener(
                when {
                    dislikeButton.isSelected -> ReactionAction.DELETE
                    likeButton.isSelected -> ReactionAction.REVERSE
                    else -> ReactionAction.RATE
                },
                ObjectType.CHAT,
                item.id,
                UserReaction.DISLIKE, 1
            )
            dislikeButton.isSelected = !dislikeButton.isSelected
            likeButton.isSelected = false
        }
    }

    open fun bind(model: ChatMessage) {
        item = model
        imgAvatar.loadCircleImageWithPlaceholder(item.user.avatarUrl, item.user.avatarPlaceholder)
        // Selection is rebuilt from the model on every bind, which replaces any local toggles left
        // on a recycled row.
        likeButton.isSelected = item.reaction == UserReaction.LIKE
        dislikeButton.isSelected = item.reaction == UserReaction.DISLIKE
        txtText.text = item.text
        dateView.text = item.date.formatTime()
        val remoteConfigManager = RemoteConfigManager
        // Links are made clickable when remote config enables moderator comments and the author is
        // a moderator, or when it enables all users; tapped URLs go to onOpenUrl.
        txtText.setLinkifiedText((remoteConfigManager.isModeratorComment && item.user.isModerator()) || remoteConfigManager.isAllUsers) {
            onOpenUrl(it)
        }
        updateCount(item.count)
        animateHighlight(item)
    }

    // Flashes the message background once and clears the highlight flag.
    private fun animateHighlight(message: ChatMessage) {
        // The flag is cleared on the shared model before animating, so binding the same message
        // again does not flash a second time.
        if (message.isHighlighted) {
            message.isHighlighted = false
            val rippleDrawable = containerLayout.background
            // Only a RippleDrawable background is animated; any other background skips the flash.
            if (rippleDrawable is RippleDrawable) {
                // Colour runs normal, highlight, normal over 1000 ms, and each frame sets a
                // SRC_OVER colour filter on the mutated drawable so the tint is not shared with
                // other drawables built from the same resource.
                ValueAnimator.ofObject(ArgbEvaluator(), normalColor, highlightColor, normalColor).apply {
                    duration = 1000
                    addUpdateListener { animator ->
                        (rippleDrawable.mutate())
                            .colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            animator.animatedValue as Int,
                            BlendModeCompat.SRC_OVER
                        )
                    }
                    start()
                }
            }
        }
    }

    private fun updateCount(count: Int) {
        countView.text = "$count"
        // A count of 0 hides the counter; any other value, for example 3, is shown as "3".
        countView.visibility = if (count != 0) View.VISIBLE else View.GONE
        // The like button sits above the counter, or above the anchor while the counter is hidden.
        val constraintLayout = ConstraintSet().apply {
            // Cloning copies the current constraints, so only the like button's bottom link
            // changes before applyTo writes them back.
            clone(reactionLayout)
            val anchorView = if (count == 0) {
                R.id.reactionBottomAnchor
            } else {
                R.id.txtReactionCount
            }
            connect(R.id.imgLike, ConstraintSet.BOTTOM, anchorView, ConstraintSet.TOP)
        }
        constraintLayout.applyTo(reactionLayout)
    }

}
