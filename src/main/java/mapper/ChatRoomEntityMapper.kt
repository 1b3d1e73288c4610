package mapper

import app.chat.mapper.UserFragmentMapper
import app.mapper.BaseMapper
import chatdata.ChatRoomEntity
import chatdata.MessageList
import etalon.sports.ru.fragment.ChatroomFragment

/** A room from the server (ChatroomFragment) as chat_room_table keeps it; new rooms start read. */
class ChatRoomEntityMapper(private val messageMapper: UserFragmentMapper) : BaseMapper<ChatroomFragment, ChatRoomEntity>() {

    override fun map(input: ChatroomFragment?): ChatRoomEntity? = input?.let { room ->
        ChatRoomEntity(
            room.id,
            room.title,
            room.pin,
            MessageList(messageMapper.mapList(room.messages?.list.orEmpty().map { it?.fragments?.chatMessageFragment })),
            false
        )
    }
}
