/*
 * Binds a chat row for a user message on top of the shared message binding done by the base
 * holder. It adds a fixed status title and the sender's status text. Tapping the logo opens that
 * sender's profile. The click handler is attached once in init but reads the model stored by each
 * bind call, so bind must run before any tap.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.R
import etalon.sports.ru.chat.databinding.ItemChatUserBinding
import reaction.ReactionAction
import reaction.UserReaction
import userstatus.UserStatusBinder

class ChatUserViewHolder(
  view: View,
  longTapListener: (ChatMessage, position: Int) -> Unit,
  reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
  onOpenProfileListener: (String) -> Unit,
  onOpenUrl: (url: String) -> Unit
) : BaseChatMessageHolder(view, longTapListener, reactionListener, onOpenUrl) {

  private val viewBinding: ItemChatUserBinding by viewBinding(ItemChatUserBinding::bind)
  /**
   * Replaced on every bind, so a recycled holder's logo click always opens the profile of the
   * message it shows now.
   */
  private lateinit var model: ChatMessage

  init {
    viewBinding.logo.setOnClickListener { onOpenProfileListener.invoke(model.user.id) }
  }

  override fun bind(model: ChatMessage) {
    super.bind(model)
    this.model = model
    viewBinding.apply {
      title.text = root.context.getText(R.string.chat_user_status)
      UserStatusBinder.bind(txtStatus, model.user)
    }
  }

  override fun getHighlightColorRes(): Int {
    return R.color.highlight_color
  }

  override fun getNormalColorRes(): Int {
    return R.color.normal_color
  }

}
