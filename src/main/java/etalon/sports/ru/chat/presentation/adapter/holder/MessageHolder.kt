/*
 * Binds an ordinary chat message on top of BaseChatMessageHolder, which receives the long-tap,
 * reaction and URL listeners. This holder adds the author's nickname in its colour, the user
 * status, opening the author's profile from the avatar, and a report popup on the complaint icon.
 * It supplies highlight and normal colour resources to the base class. bindComplaint in the
 * companion is reused by ReplyMessageHolder.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemChatBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.complaint.ComplaintIds
import etalon.sports.ru.complaint.ComplaintMenus
import etalon.sports.ru.chat.domain.model.ChatMessage
import reaction.ReactionAction
import reaction.UserReaction
import res.ColorRes
import userstatus.bind as bindStatus
import etalon.sports.ru.chat.domain.model.nick
import etalon.sports.ru.chat.domain.model.nickColor

internal class MessageHolder(
        view: View,
        longTapListener: (ChatMessage, Int) -> Unit,
        reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
        onOpenProfileListener: (String) -> Unit,
        onOpenUrl: (String) -> Unit,
        private val reportUserListener: (userId: String) -> Unit
) : BaseChatMessageHolder(view, longTapListener, reactionListener, onOpenUrl) {

    private val binding by viewBinding(ItemChatBinding::bind)
    /**
     * Assigned in bind; an avatar tap before the first bind throws because the lateinit property
     * is still unset.
     */
    private lateinit var model: ChatMessage

    init {
        binding.imgAvatar.setOnClickListener {
            onProfileClicked(onOpenProfileListener)
        }
    }

    private fun onProfileClicked(onOpenProfileListener: (String) -> Unit) {
        onOpenProfileListener.invoke(model.user.id)
    }

    override fun bind(model: ChatMessage) {
        // The base class binds first, then this holder fills its own views.
        super.bind(model)
        this.model = model
        binding.txtNickName.text = model.user.nick
        binding.txtNickName.setTextColor(ContextCompat.getColor(binding.root.context, model.user.nickColor))
        model.user.run { binding.txtStatus.bindStatus(this) }
        // The click listener is replaced on every bind, so a recycled row reports the user of the
        // message it now shows.
        bindComplaint(model.user.id, binding.imgComplaint, reportUserListener)
    }

    override fun getHighlightColorRes(): Int {
        return ColorRes.highlight
    }

    override fun getNormalColorRes(): Int {
        // Rows that are not highlighted have a transparent background.
        return android.R.color.transparent
    }

    companion object {
        // Shows a popup menu with the "report user" action when the complaint icon is tapped
        fun bindComplaint(userId: String, imgComplaint: ImageView, reportUserListener: (String) -> Unit) {
            imgComplaint.setOnClickListener {
                // A new popup menu is built on each tap and inflated from the complaint menu just
                // before it is shown.
                PopupMenu(imgComplaint.context, imgComplaint).apply {
                    setOnMenuItemClickListener { item ->
                        setOnDismissListener(null)
                        // Any other item only closes the menu; returning true marks the click as
                        // handled.
                        if (item.itemId == ComplaintIds.reportUser) {
                            reportUserListener.invoke(userId)
                        }
                        dismiss()
                        true
                    }
                    inflate(ComplaintMenus.complaint)
                    show()
                }
            }
        }
    }
}
