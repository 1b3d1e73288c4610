/*
 * Builds one page of replies from its fragment, each reply through ChildCommentEntityMapper, with
 * the page info from FragmentItemMapper.
 */
package app.mapper3

import app.comment.ChildCommentListEntity
import app.mapper.BaseMapper
import etalon.sports.ru.fragment.ChildCommentListFragment

/**
 * Map from a page of replies ([ChildCommentListFragment]) to a [ChildCommentListEntity].
 */
class CommentChildListEntityMapper(
    private val childCommentEntityMapper: ChildCommentEntityMapper,
    private val fragmentItemMapper: FragmentItemMapper
) : BaseMapper<ChildCommentListFragment, ChildCommentListEntity>() {

    override fun mapNonNull(input: ChildCommentListFragment?): ChildCommentListEntity? = input?.let {
        // Null entries, or entries without a reply fragment, map to null and mapList drops them;
        // pageInfo is set after construction.
        ChildCommentListEntity(
            list = childCommentEntityMapper.mapList(it.list.orEmpty().map { item -> item?.fragments?.childCommentFragment })
        ).apply { pageInfo = fragmentItemMapper.map(it.pageInfo?.fragments?.commentListPageInfo) }
    }
}
