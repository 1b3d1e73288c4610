/*
 * Holds one chat message: its author, the message it answers, its like count, the current user's
 * reaction and its edit and delete flags. Some fields are exposed again under second names.
 */
package chatdata

import app.chat.model.ChatEventPayload
import app.user.entity.UserEntity
import com.google.gson.annotations.SerializedName
import reaction.UserReaction

/**
 * A chat message as stored in chat_table (ChatDaoImpl) and as it comes over the socket (Gson,
 * the keys of ChatFragments.chatMessageFields).
 */
data class ChatEntity(
    @SerializedName("id") val id: String,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("text") val text: String,
    @SerializedName("ctime") val time: Long,
    @SerializedName("user") val user: UserEntity?,
    @SerializedName("parentMessage") val parent: ParentMessage?,
    @SerializedName("likesCount") val likesCount: Int,
    @SerializedName("userReaction") val userReaction: UserReaction?,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("chatTitle") val chatTitle: String?
) : ChatEventPayload {
    /**
     * Each alias returns its stored field unchanged. With no backing field, Gson neither reads nor
     * writes them, so the JSON keys stay those listed above.
     */
    val raw: String get() = id
    val roomId: String get() = chatId
    val parentMessage: ParentMessage? get() = parent
    val roomName: String? get() = chatTitle
    val createdAt: Long get() = time
}
