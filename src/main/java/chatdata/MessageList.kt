package chatdata

/** A room's cached messages, kept as one JSON column (messages_list) of chat_room_table. */
data class MessageList(var list: List<ChatEntity>) {
    val items: List<ChatEntity> get() = list
}
