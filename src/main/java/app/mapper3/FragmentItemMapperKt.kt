/*
 * Copies the end cursor and the has-next-page flag from a CommentListPageInfo into a new PageInfo.
 */
package app.mapper3

import etalon.sports.ru.PageInfo
import etalon.sports.ru.fragment.CommentListPageInfo

fun CommentListPageInfo.toFragmentItem() = buildFragmentItem(this)

private fun buildFragmentItem(commentListPageInfo: CommentListPageInfo): PageInfo{
    return PageInfo(endCursor = commentListPageInfo.endCursor, hasNextPage = commentListPageInfo.hasNextPage)
}
