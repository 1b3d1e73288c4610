/*
 * Exposes the CommentListPageInfo to PageInfo conversion as a BaseMapper. A null input gives null,
 * and anything else goes to toFragmentItem.
 */
package app.mapper3

import etalon.sports.ru.PageInfo
import etalon.sports.ru.fragment.CommentListPageInfo
import app.mapper.BaseMapper

class FragmentItemMapper : BaseMapper<CommentListPageInfo, PageInfo>() {
    override fun map(from: CommentListPageInfo?): PageInfo? {
        return from?.let {
            it.toFragmentItem()
        }
    }
}
