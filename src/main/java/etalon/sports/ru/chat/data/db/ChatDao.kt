/*
 * Declares local storage operations for chat messages and rooms; reads return RxJava Singles,
 * while deletes and inserts return nothing, so callers get no completion signal from them.
 */
package etalon.sports.ru.chat.data.db

import chatdata.ChatEntity
import chatdata.ChatRoomEntity
import io.reactivex.Single

interface ChatDao {
    fun deleteChatMessages(chatId: String)

    fun getChatMessageByChatIdAsc(chatId: String, time: Long, limit: Int = 20): Single<List<ChatEntity>>

    fun getChatMessageByChatIdDesc(chatId: String, time: Long, limit: Int = 20): Single<List<ChatEntity>>

    fun getChatRoom(chatId: String): Single<ChatRoomEntity>

    fun getChatRooms(): Single<List<ChatRoomEntity>>

    fun insertChatMessages(chatMessages: List<ChatEntity>)

    fun insertChatRoom(chatRoom: ChatRoomEntity)

    fun insertChatRooms(chatRooms: List<ChatRoomEntity>)
}
