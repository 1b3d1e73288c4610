/*
 * Wraps repository calls that create a chat room or post a message and maps the results into
 * domain models. createMessage sends the message to the given room's id and pairs the mapped
 * message with that same room object.
 */
package etalon.sports.ru.chat.domain.interactor

import etalon.sports.ru.chat.data.ChatRepository
import etalon.sports.ru.chat.data.ChatRoomRepository
import io.reactivex.Single
import app.chat.mapper.ChatListMapper
import app.chat.mapper.ChatMapper
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.chat.domain.model.ChatEmbedItem

class ChatRoomMessageInteractor(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatRepository: ChatRepository,
    private val chatRoomMapper: ChatListMapper,
    private val chatMapper: ChatMapper,
) {

    fun createChatRoom(title: String): Single<ChatEmbedItem> = chatRoomRepository
        .createChatRoom(title)
        .map { chatRoomMapper.mapNotNull(it) }

    /**
     * The room passed in is returned unchanged in the pair, so its fields are not refreshed from
     * the server response.
     */
    fun createMessage(chatRoom: ChatEmbedItem, message: String): Single<Pair<ChatEmbedItem, ChatMessage>> = chatRepository
        .createMessage(chatRoom.id, message)
        .map { chatMapper.mapNotNull(it) }
        .map { toChatRoomMessagePair(chatRoom, it) }

    private fun toChatRoomMessagePair(chatRoom: ChatEmbedItem, chatMessage: ChatMessage): Pair<ChatEmbedItem, ChatMessage> {
        return Pair(chatRoom, chatMessage)
    }
}
