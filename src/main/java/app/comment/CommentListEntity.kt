package app.comment

import etalon.sports.ru.PageInfo
import n2.c_2

/**
 * pageInfo has no default, so it must be passed even when null.
 */
data class CommentListEntity(
    @c_2("list") val list: List<CommentEntity>,
    @c_2("pageInfo") val pageInfo: PageInfo?
)
