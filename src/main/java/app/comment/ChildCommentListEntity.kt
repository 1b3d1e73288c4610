package app.comment

import etalon.sports.ru.PageInfo
import n2.c_2

data class ChildCommentListEntity(
    @c_2("list") val list: List<ChildCommentEntity> = emptyList()
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @c_2("pageInfo")
    var pageInfo: PageInfo? = null
}
