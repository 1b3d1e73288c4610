/*
 * Gson model of a comment tied to a chat by chatId. It holds the text, like count, a reaction and
 * the isEdited and isDeleted flags, but no object or thread fields.
 */
package app.comment

import app.user.entity.UserEntity
import com.google.gson.annotations.SerializedName
import reaction.UserReaction

data class EditedCommentChatEntity(
    @SerializedName("id") val id: String,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("ctime") val time: Long,
    @SerializedName("text") val text: String,
    @SerializedName("likesCount") val likesCount: Int,
    @SerializedName("userReaction") val userReaction: UserReaction,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("user") val user: UserEntity
)
