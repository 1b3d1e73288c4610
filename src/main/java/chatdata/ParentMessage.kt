package chatdata

import app.user.entity.UserEntity
import com.google.gson.annotations.SerializedName

/** The message a chat message answers, flattened into the parent_ columns of chat_table. */
data class ParentMessage(
    @SerializedName("id") val id: String,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("text") val text: String,
    @SerializedName("ctime") val time: Long,
    @SerializedName("user") val user: UserEntity?,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("isDeleted") val isDeleted: Boolean
) {
    val roomId: String get() = chatId
}
