/*
 * Contract for a comment screen presenter. It covers loading, paging and sorting top-level
 * comments, acting on single comments (like, reply, edit, delete, open, send, cancel), and
 * fetching and paging child comments. It extends DisposableHost, so each implementation must
 * supply that host's disposables composite.
 */
package etalon.sports.ru.comment

import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.ui.DisposableHost

interface CommentPresenter : DisposableHost {

    fun refreshComments()
    /**
     * pageSize is a Long and pageToken an Int here, while loadMoreComments takes a Long token and
     * paginateNextChildCommentList takes a String one.
     */
    fun loadPage(pageSize: Long, pageToken: Int)
    fun likeComment(objectType: ObjectType, objectId: String, commentId: String)
    fun replyToComment(commentId: String)
    fun editComment(commentId: String)
    fun loadComment(commentId: String)
    fun changeSort(commentSort: CommentSort)

    /**
     * Declared to return Unit, so callers get nothing back from this call.
     */
    fun getCommentPresenter(
        commentType: ObjectType,
        objectId: String,
        currentUser: String
    )

    fun deleteComment2(commentId: String)

    fun loadMoreComments(pageToken: Long)

    fun openComment(objectType: ObjectType, objectId: String, commentId: String)

    fun sendComment(objectType: ObjectType, objectId: String, commentText: String)
    /**
     * commentId is nullable, so implementations must accept a call that names no comment.
     */
    fun cancelComment(commentId: String?)

    // ---------------------------- Child Comment ---------------------------------------//

    fun getChildCommentList(
        objectType: ObjectType,
        objectId: String,
        commentId: String,
        commentSort: CommentSort = CommentSort.OLDEST
    )

    /**
     * Unlike getChildCommentList, this also takes currentUser and an isInnerAdapter flag. All
     * three child-list calls default to OLDEST sort.
     */
    fun getMiddleChildCommentList(
        objectType: ObjectType,
        objectId: String,
        commentId: String,
        currentUser: String,
        isInnerAdapter: Boolean,
        commentSort: CommentSort = CommentSort.OLDEST
    )

    fun paginateNextChildCommentList(
        commentType: ObjectType,
        objectId: String,
        pageToken: String,
        sort: CommentSort = CommentSort.OLDEST
    )
}
