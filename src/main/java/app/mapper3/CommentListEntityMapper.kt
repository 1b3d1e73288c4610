/*
 * Builds one page of top-level comments, each through CommentEntityMapper, with the page info from
 * FragmentItemMapper.
 */
package app.mapper3

import app.comment.CommentListEntity
import app.mapper.BaseMapper
import etalon.sports.ru.fragment.CommentListFragment

/**
 * Map from a page of comments ([CommentListFragment]) to a [CommentListEntity].
 */
class CommentListEntityMapper(
    private val commentEntityMapper: CommentEntityMapper,
    private val fragmentItemMapper: FragmentItemMapper
) : BaseMapper<CommentListFragment, CommentListEntity>() {

    override fun mapNonNull(input: CommentListFragment?): CommentListEntity? = input?.let {
        // A null list gives an empty page; entries that map to null are dropped by mapList.
        CommentListEntity(
            list = commentEntityMapper.mapList(it.list.orEmpty().map { item -> item.fragments.commentFragment }),
            pageInfo = fragmentItemMapper.map(it.pageInfo?.fragments?.commentListPageInfo)
        )
    }
}
