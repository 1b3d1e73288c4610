/*
 * Reply message holder built on the base chat holder. bind first lets the base fill the shared
 * fields, then shows the parent message preview or its deleted markers, the reply title and the
 * author's status. Taps on any part of the parent preview send the parent id to
 * replyClickListener, and a tap on the author's avatar opens the profile by login. It keeps its
 * own `model` next to the base `item`; bind sets both to the same message.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.R
import etalon.sports.ru.chat.databinding.ItemChatUserRepliedBinding
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import reaction.ReactionAction
import reaction.UserReaction
import userstatus.UserStatusBinder
import etalon.sports.ru.chat.domain.model.login
import etalon.sports.ru.chat.domain.model.nickname

class ChatUserRepliedHolder(
    view: View,
    longTapListener: (ChatMessage, Int) -> Unit,
    reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    replyClickListener: (String) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    onOpenUrl: (String) -> Unit,
) : BaseChatMessageHolder(
    view,
    longTapListener,
    reactionListener,
    onOpenUrl
) {
    private class RepliedBindingFactory : (RecyclerView.ViewHolder) -> ItemChatUserRepliedBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder) =
            ItemChatUserRepliedBinding.bind(viewHolder.itemView)
    }

    private val viewBinding: ItemChatUserRepliedBinding by viewBinding(RepliedBindingFactory())
    private lateinit var model: ChatMessage

    init {
        // The three preview views share one handler that reads the parent at tap time and does
        // nothing when the message has no parent.
        listOf(viewBinding.imgParentAvatar, viewBinding.txtParentNickName, viewBinding.txtParentText).forEach {
            it.setOnClickListener {
                item.parent?.let { parent ->
                    replyClickListener(
                        parent.id
                    )
                }
            }
        }
        // Uses this class's model, which bind sets to the same message as the base item.
        viewBinding.imgAvatar.setOnClickListener { onOpenProfileListener(model.user.login) }
    }

    override fun bind(model: ChatMessage) {
        // The base bind runs first, so item is set and any highlight starts before the reply views
        // are filled.
        super.bind(model)
        this.model = model
        // With no parent this block is skipped, and the preview views keep whatever they showed
        // before.
        model.parent?.let { parent ->
            updateDeletedState(parent.isDeleted)
            viewBinding.imgParentAvatar.loadCircleImageWithPlaceholder(
                parent.user.avatarUrl,
                parent.user.avatarPlaceholder
            )
            viewBinding.txtParentNickName.text = parent.user.nickname
            viewBinding.txtParentText.text = parent.text
        }
        viewBinding.txtReplyTitle.text = viewBinding.root.context.getText(R.string.chatReplyTitle)
        UserStatusBinder.bind(viewBinding.txtStatus, model.user)
    }

    /**
     * A deleted parent shows the deleted icon and text and makes the preview INVISIBLE rather than
     * GONE, so its space is kept; otherwise the reverse.
     */
    private fun updateDeletedState(isDeleted: Boolean) {
        viewBinding.imgDeleted.visibility = if (isDeleted) View.VISIBLE else View.GONE
        viewBinding.txtDeleted.visibility = if (isDeleted) View.VISIBLE else View.GONE
        viewBinding.imgParentAvatar.visibility = if (isDeleted) View.INVISIBLE else View.VISIBLE
        viewBinding.txtParentNickName.visibility = if (isDeleted) View.INVISIBLE else View.VISIBLE
        viewBinding.txtParentText.visibility = if (isDeleted) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Colours the base class uses for the highlight flash.
     */
    override fun getNormalColorRes() = R.color.chatRepliedBackground

    override fun getHighlightColorRes() = R.color.chatRepliedHighlight
}
