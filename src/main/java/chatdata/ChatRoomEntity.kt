package chatdata

/** A chat room as stored in chat_room_table (ChatDaoImpl); equality drives the merge in ChatRoomRepository. */
data class ChatRoomEntity(
    val id: String,
    val title: String?,
    @get:JvmName("isPin") val pin: Boolean,
    val messages: MessageList,
    @get:JvmName("hasNewMessage") var hasNewMessage: Boolean
) {
    val roomId: String get() = id
    val roomName: String get() = title.orEmpty()
    val chatType: Boolean get() = pin
    val totalMessages: Boolean get() = hasNewMessage
}
