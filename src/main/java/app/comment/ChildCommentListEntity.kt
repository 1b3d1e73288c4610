/*
 * Gson model of one page of thread replies.
 */
package app.comment

import etalon.sports.ru.PageInfo
import com.google.gson.annotations.SerializedName

data class ChildCommentListEntity(
    @SerializedName("list") val list: List<ChildCommentEntity> = emptyList()
) {
    /**
     * Being declared outside the constructor, pageInfo takes no part in equals, hashCode or copy.
     */
    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null
}
