/*
 * Data source contract for comments, and each call returns an RxJava Single. Lists come back as
 * List<Any>, so items of different model types can share one list. The paged calls return that
 * list paired with a PageInfo.
 */
package etalon.sports.ru.comment

import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageInfo
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.Single

interface CommentRepository {
    /**
     * The token here is a non-null String, while the paginate calls take a Long token and a
     * pageSize.
     */
    fun getCommentList2(
        obj: ObjectType,
        id: String,
        sites: String,
        token: String,
        sort: CommentSort
    ): Single<List<Any>>

    fun getComment(obj: ObjectType, id: String, site: String): Single<CommentModel>

    fun createComment2(obj: ObjectType, id: String, site: String, comment: String): Single<CommentModel>

    /**
     * user is nullable, as in the other paged calls, so implementations must handle a request made
     * without an authorized user.
     */
    fun getMiddleChildCommentList2(
        obj: ObjectType,
        id: String,
        token: Long,
        sort: CommentSort,
        pageSize: Int,
        user: UserAuthorizedModel?
    ): Single<Pair<PageInfo, List<Any>>>

    fun getCommentDetails(obj: ObjectType, id: String, site: String): Single<CommentModel>

    fun paginateCommentList(
        obj: ObjectType,
        id: String,
        site: String,
        token: Long,
        sort: CommentSort,
        pageSize: Int,
        user: UserAuthorizedModel?
    ): Single<Pair<PageInfo, List<Any>>>

    fun getChildComment(obj: ObjectType, id: String, site: String, comment: String?): Single<ChildCommentModel>

    /**
     * token defaults to null, so this can be called without one. Its Long-token counterpart is
     * paginateChildCommentList.
     */
    fun getChildCommentList(
        obj: ObjectType,
        id: String,
        site: String,
        sort: CommentSort,
        token: String? = null
    ): Single<Pair<PageInfo, List<Any>>>

    /**
     * site is nullable here, unlike in every other call in this interface.
     */
    fun paginateChildCommentList(
        obj: ObjectType,
        id: String,
        site: String?,
        sort: CommentSort,
        token: Long,
        pageSize: Int,
        user: UserAuthorizedModel?
    ): Single<Pair<PageInfo, List<Any>>>
}
