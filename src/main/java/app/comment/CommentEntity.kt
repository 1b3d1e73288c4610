/*
 * Gson model of a top-level comment that carries the first page of its replies under childThread.
 * Several JSON keys map to differently named properties, so renaming a property keeps parsing
 * intact, but changing a SerializedName string changes which key is read.
 */
package app.comment

import app.user.entity.UserEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import base.BaseModel
import com.google.gson.annotations.SerializedName
import reaction.UserReaction

data class CommentEntity(
    @SerializedName("id") val id: String,
    @SerializedName("objectId") val newsId: String,
    @SerializedName("objectClass") val objectType: ObjectType,
    @SerializedName("ctime") val time: Long,
    @SerializedName("text") val text: String,
    @SerializedName("likesCount") val likesCount: Int = 0,
    @SerializedName("user") val user: UserEntity,
    @SerializedName("childThread") val inputChildCommentList: ChildCommentListEntity?,
    @SerializedName("threadId") val threadId: String?,
    @SerializedName("threadCommentsCount") val threadCommentsCount: Int,
    @SerializedName("userReaction") val userReaction: UserReaction? = UserReaction.NONE,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("parentObject") val parentObject: ParentObject? = null
) : BaseModel {
    /**
     * Recomputed on every read, this returns an empty list when childThread was absent or null, so
     * callers never need a null check.
     */
    val childComments: List<ChildCommentEntity> get() = this.inputChildCommentList?.list ?: emptyList()
}
