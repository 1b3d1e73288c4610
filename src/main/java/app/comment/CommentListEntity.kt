/*
 * Gson model of one page of top-level comments, with its paging info.
 */
package app.comment

import etalon.sports.ru.PageInfo
import com.google.gson.annotations.SerializedName

data class CommentListEntity(
    @SerializedName("list") val list: List<CommentEntity>,
    @SerializedName("pageInfo") val pageInfo: PageInfo?
)
