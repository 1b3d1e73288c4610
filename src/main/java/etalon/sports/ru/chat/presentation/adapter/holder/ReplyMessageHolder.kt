/*
 * Binds a chat message that replies to another message, extending BaseChatMessageHolder the same
 * way MessageHolder does. Along with the author's nickname, colour, status and report popup, it
 * shows the parent message's avatar, nickname and text, or a deleted marker in their place. Taps
 * on any of the three parent views pass the parent's id to replyClickListener. A tap on the
 * author's avatar passes the author's id to onOpenProfileListener.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemChatRepliedBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.chat.domain.model.ChatMessage
import reaction.ReactionAction
import reaction.UserReaction
import res.ColorRes
import userstatus.bind as bindStatus
import etalon.sports.ru.chat.domain.model.avatar
import etalon.sports.ru.chat.domain.model.nick
import etalon.sports.ru.chat.domain.model.nickColor

internal class ReplyMessageHolder(
        view: View,
        longTapListener: (ChatMessage, Int) -> Unit,
        reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
        replyClickListener: (String?) -> Unit,
        onOpenProfileListener: (String) -> Unit,
        onOpenUrl: (String) -> Unit,
        private val reportUserListener: (userId: String) -> Unit
) : BaseChatMessageHolder(view, longTapListener, reactionListener, onOpenUrl) {

    private val binding by viewBinding(ItemChatRepliedBinding::bind)
    private lateinit var model: ChatMessage

    init {
        // The three parent views share one handler, so a tap anywhere on the quoted message acts
        // the same.
        listOf(
                binding.imgParentAvatar,
                binding.txtParentNickName,
                binding.txtParentText).forEach { view ->
            view.setOnClickListener {
                onReplyClicked(replyClickListener)
            }
        }
        binding.imgAvatar.setOnClickListener {
            onProfileClicked(onOpenProfileListener)
        }
    }

    // A deleted parent message shows only the "deleted" marker; its author and text keep their space
    private fun applyDeletedState(deleted: Boolean) {
        binding.imgDeleted.isVisible = deleted
        binding.txtDeleted.isVisible = deleted

        // isInvisible keeps the views in the layout, so the row height stays the same when the
        // parent is deleted.
        binding.imgParentAvatar.isInvisible = deleted
        binding.txtParentNickName.isInvisible = deleted
        binding.txtParentText.isInvisible = deleted
    }

    private fun onReplyClicked(replyClickListener: (String?) -> Unit) {
        // With no parent the tap does nothing; otherwise only the parent's id is passed on.
        item.parent?.let {
            replyClickListener.invoke(it.id)
        }
    }

    private fun onProfileClicked(onOpenProfileListener: (String) -> Unit) {
        onOpenProfileListener.invoke(model.user.id)
    }

    override fun bind(model: ChatMessage) {
        super.bind(model)
        this.model = model
        // When parent is null this block is skipped, so the parent views keep whatever an earlier
        // bind of this recycled holder set.
        model.parent?.run {
            // Deleted state is set first; the parent's avatar, nick and text are still filled but
            // stay hidden while deleted.
            applyDeletedState(isDeleted)
            binding.imgParentAvatar.loadCircleImageWithPlaceholder(user.avatar, user.avatarPlaceholder)
            binding.txtParentNickName.text = user.nick
            binding.txtParentNickName.setTextColor(ContextCompat.getColor(binding.root.context, user.nickColor))
            binding.txtParentText.text = text
        }
        binding.txtNickName.text = model.user.nick
        binding.txtNickName.setTextColor(ContextCompat.getColor(binding.root.context, model.user.nickColor))
        model.user.run { binding.txtStatus.bindStatus(this) }
        // Reuses the report popup from MessageHolder, re-bound to this message's author on each
        // bind.
        MessageHolder.bindComplaint(model.user.id, binding.imgComplaint, reportUserListener)
    }

    /**
     * Highlight and normal colours match MessageHolder.
     */
    override fun getHighlightColorRes(): Int {
        return ColorRes.highlight
    }

    override fun getNormalColorRes(): Int {
        return android.R.color.transparent
    }
}
