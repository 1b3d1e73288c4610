package app.chat.mapper

import chatdata.ChatRoomEntity
import etalon.sports.ru.chat.domain.model.ChatEmbedItem

private fun ChatRoomEntity.buildChatListItem(chatMapper: ChatMapper): ChatEmbedItem {
    // Only the first message is mapped, and first() throws on an empty list.
    return ChatEmbedItem(
        roomId,
        roomName,
        chatType,
        chatMapper.mapItem(messages.items.first()),
        totalMessages
    )
}

fun ChatRoomEntity.toChatListItem(chatMapper: ChatMapper): ChatEmbedItem {
    return buildChatListItem(chatMapper)
}
