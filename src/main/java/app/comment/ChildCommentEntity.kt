/*
 * Gson model of one reply in a thread. Each property is filled from the JSON key in its
 * SerializedName, so objectId, objectClass and ctime land in newsId, objectType and time.
 */
package app.comment

import app.user.entity.UserEntity
import etalon.sports.ru.ObjectType
import com.google.gson.annotations.SerializedName
import reaction.UserReaction

/**
 * Unlike CommentEntity, no field here is nullable or has a default, including parentComment and
 * userReaction.
 */
data class ChildCommentEntity(
    @SerializedName("id") val id: String,
    @SerializedName("objectId") val newsId: String,
    @SerializedName("objectClass") val objectType: ObjectType,
    @SerializedName("ctime") val time: Long,
    @SerializedName("text") val text: String,
    @SerializedName("likesCount") val likesCount: Int,
    @SerializedName("user") val user: UserEntity,
    @SerializedName("parentComment") val parentComment: ParentComment,
    @SerializedName("threadId") val threadId: String,
    @SerializedName("userReaction") val userReaction: UserReaction,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("isDeleted") val isDeleted: Boolean
)
