package etalon.sports.ru.match.other

import app.match.PlayerPhoto
import chatdata.ChatEntity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import summary.ChatMessageModel
import summary.ChatMessageUser

/**
 * A message that came over the chat socket replaces the chat teaser's message (the first
 * ChatMessageModel of the list), with its author. A list without a chat teaser stays as it is.
 */
fun updateChatMessage(adapter: ListDelegationAdapter<List<Any>>, message: ChatEntity) {
    val items = adapter.items as? MutableList<Any> ?: return
    val index = items.indexOfFirst { it is ChatMessageModel }
    if (index != -1) {
        items[index] = message.toTeaserMessage()
        adapter.notifyItemChanged(index)
    }
}

/** The chat teaser's model of a socket message: its id, time, text and author. */
fun ChatEntity.toTeaserMessage() = ChatMessageModel(id, createdAt.toString(), text, ChatMessageUser(user?.name, PlayerPhoto(user?.avatar?.main)))
