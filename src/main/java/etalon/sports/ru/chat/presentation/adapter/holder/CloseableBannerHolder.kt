/*
 * Fills a dismissible banner from a chat message. The title is either the sender's name or a fixed
 * banner string, chosen by useBannerText. The subtitle is the message text. The close button is
 * wired once at construction and only forwards the tap to closeListener.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.chat.R
import etalon.sports.ru.extension.getStringRes

class CloseableBannerHolder(
  private val itemView: View,
  closeListener: () -> Unit
) {

  init {
    itemView.findViewById<ImageView>(R.id.close_button)
      .setOnClickListener { closeListener.invoke() }
  }

  fun bind(item: ChatMessage, useBannerText: Boolean = false) {
    itemView.findViewById<TextView>(R.id.title).text =
      if (!useBannerText) item.user.name else itemView.getStringRes(R.string.chat_banner_text)
    itemView.findViewById<TextView>(R.id.subtitle).text = item.text
  }

}
