package app.chat.mapper

import chatdata.ChatRoomEntity
import etalon.sports.ru.chat.domain.model.ChatEmbedItem

private fun ChatRoomEntity.buildChatListItem(chatMapper: ChatMapper): ChatEmbedItem {
    // Only the first message is mapped; a new room has none.
    return ChatEmbedItem(
        roomId,
        roomName,
        chatType,
        messages.items.firstOrNull()?.let(chatMapper::mapItem),
        totalMessages
    )
}

fun ChatRoomEntity.toChatListItem(chatMapper: ChatMapper): ChatEmbedItem {
    return buildChatListItem(chatMapper)
}
