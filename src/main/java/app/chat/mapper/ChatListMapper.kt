/*
 * Converts a chat room entity into a list item through toChatListItem and the injected ChatMapper;
 * null input gives null.
 */
package app.chat.mapper

import chatdata.ChatRoomEntity
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import app.mapper.BaseMapper

class ChatListMapper(
    private val chatMapper: ChatMapper
) : BaseMapper<ChatRoomEntity, ChatEmbedItem>() {

    override fun map(input: ChatRoomEntity?): ChatEmbedItem? = input?.toChatListItem(chatMapper)
}
