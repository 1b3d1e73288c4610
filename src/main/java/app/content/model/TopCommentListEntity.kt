/*
 * Holds comments. When the key is absent, list defaults to an empty mutable ArrayList.
 */
package app.content.model

import app.comment.CommentEntity
import com.google.gson.annotations.SerializedName

data class TopCommentListEntity(
    @SerializedName("list") val list: ArrayList<CommentEntity> = arrayListOf(),
)
