package etalon.sports.ru.chat.domain.model

import etalon.sports.ru.user.model.UserModel
import reaction.UserReaction
import java.util.Date

/**
 * A chat message as the chat screen and the room list show it (mapped from chatdata.ChatEntity by
 * app.chat.mapper.ChatMapper). time is epoch seconds.
 */
data class ChatMessage(
    val id: String,
    val chatId: String,
    val time: Long,
    var text: String,
    val user: UserModel,
    val parent: ParentChatMessage?,
    var likesCount: Int,
    var userReaction: UserReaction?,
    var isEdited: Boolean,
    val isDeleted: Boolean,
    val roomName: String? = null,
    var isHighlighted: Boolean = false
) {
    val roomId: String get() = chatId
    val date: Date get() = Date(time * 1000)
    val timestamp: Long get() = time
    val createdAt: Date get() = date
    var content: String
        get() = text
        set(value) { text = value }
    var highlighted: Boolean
        @JvmName("highlighted") get() = isHighlighted
        @JvmName("highlight") set(value) { isHighlighted = value }
    val reaction: UserReaction get() = userReaction ?: UserReaction.NONE
    val count: Int get() = likesCount
    var reactionCount: Int
        get() = likesCount
        set(value) { likesCount = value }
    var edited: Boolean
        @JvmName("edited") get() = isEdited
        @JvmName("edit") set(value) { isEdited = value }
    val replyTo: ParentChatMessage? get() = parent
    val author: UserModel get() = user

    /** Sets the user's reaction; the count is set apart (reactionCount). */
    fun addReaction(reaction: UserReaction) {
        userReaction = reaction
    }
}

/** The message a chat message answers. */
data class ParentChatMessage(
    val id: String,
    val chatId: String,
    val time: Long,
    val text: String,
    val user: UserModel,
    val isEdited: Boolean,
    val isDeleted: Boolean
)

/**
 * A room row of the chat room list: the room, its last message and whether it has unread
 * messages.
 */
data class ChatEmbedItem(
    val id: String,
    val name: String,
    val pin: Boolean,
    val lastMessage: ChatMessage?,
    var hasNewMessage: Boolean
) {
    val title: String get() = name
    val isPinned: Boolean get() = pin
    val hasNewMessages: Boolean get() = hasNewMessage
    /** Pinned rooms are the club's channels, the others group chats. */
    val isChannel: Boolean get() = pin
    /** The room's address in analytics (SCROLL_VIEW). */
    val url: String get() = "chat/$id"
}

/** A date header between the messages of two days. */
data class ChatGroupItem(val date: Date)

/** A label row of the room list ("All chats", "Pinned"). */
data class ChatSimpleItem(@androidx.annotation.StringRes val titleRes: Int, val showDivider: Boolean = false)

/** The row that stands in for a deleted message. */
class ChatStubItem

/** The order of a chat page. */
enum class MessageSort { NEWEST, OLDEST }
