package mapper

import chatdata.ChatRoomEntity
import etalon.sports.ru.ChatroomsQuery

/** The rooms of ChatroomsQuery as chat_room_table keeps them. */
class ChatRoomListEntityMapper(private val roomMapper: ChatRoomEntityMapper) {

    fun map(rooms: List<ChatroomsQuery.Chatroom?>): List<ChatRoomEntity> =
        roomMapper.mapList(rooms.map { it?.fragments?.chatroomFragment })
}
