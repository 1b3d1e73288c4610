/*
 * Loads, caches and changes comments for a post or chat through an Apollo GraphQL client, exposing
 * every call as an RxJava Single. The three top-level list calls share one pattern: run a network
 * query, map its list fragment with commentListEntityMapper, and save the mapped comments through
 * dao when the Single succeeds. On any failure they read the same kind of list from dao instead,
 * and the error travels in the Triple's third slot. Thread queries and mutations are neither
 * cached nor given a fallback, so their errors reach the caller. Every response goes through
 * handleGraphQlErrors before its data is mapped, and a null mapping becomes a NullPointerException
 * carrying a label.
 */
package etalon.sports.ru.comment

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import app.comment.ChildCommentEntity
import app.comment.CommentEntity
import etalon.sports.ru.CommentMiddleListQuery
import etalon.sports.ru.CreateCommentChildMutation
import etalon.sports.ru.CreateCommentMutation
import etalon.sports.ru.DeleteCommentMutation
import etalon.sports.ru.EditCommentMutation
import etalon.sports.ru.GetChildCommentListQuery
import etalon.sports.ru.GetChildCommentMiddleListQuery
import etalon.sports.ru.GetCommentListQuery
import etalon.sports.ru.GetCommentPrevListQuery
import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageInfo
import etalon.sports.ru.comment.db.CommentRepository
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.type.CommentOrder
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.PostType
import io.reactivex.Single
import app.mapper3.ChildCommentEntityMapper
import app.mapper3.CommentChildListEntityMapper
import app.mapper3.CommentEntityMapper
import app.mapper3.CommentListEntityMapper
import app.mapper3.FragmentMapper

/**
 * Holds no mutable state of its own; all persistence goes through dao and all remote calls through
 * apollo. editedCommentChatDataMapper is used only when a delete or edit returns a chat message
 * instead of a comment.
 */
class CommentRepository2(
    private val dao: CommentRepository,
    private val apollo: ApolloClient,
    private val commentListEntityMapper: CommentListEntityMapper,
    private val commentEntityMapper: CommentEntityMapper,
    private val commentChildListEntityMapper: CommentChildListEntityMapper,
    private val childCommentEntityMapper: ChildCommentEntityMapper,
    private val editedCommentChatDataMapper: FragmentMapper
) {

    /**
     * PAGE_SIZE is the limit for the list, previous-list and child-list queries. The two middle
     * queries ask for fixed before and after counts instead.
     */
    companion object {
        /** comment count in a page **/
        private const val PAGE_SIZE = 20
    }

    /**
     * A null list is replaced by an empty one, so dao always gets a non-null list.
     */
    private fun saveCommentList2(commentList: List<CommentEntity>?) {
        dao.saveCommentList(commentList.orEmpty())
    }

    /**
     * On network success the Triple holds the page info, the fetched comments and a null error. On
     * failure it holds null page info, the cached comments and the cause, so a caller can tell
     * cached data apart by the non-null third element. The after cursor is used only by the
     * network query.
     */
    fun getCommentList(
        objectType: ObjectType,
        newsId: String,
        after: String?,
        sort: CommentSort,
        time: Long,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        return getCommentListNetwork2(objectType, newsId, after, sort, time, rating)
            .doOnSuccess {
                // This runs before the result goes downstream. An exception thrown while saving is
                // turned into an error by RxJava, so it also leads into the database fallback
                // below.
                saveFetchedCommentList(it)
            }
            .onErrorResumeNext {
                // onErrorResumeNext catches every upstream error here: a transport failure, a
                // singleOrError violation, whatever handleGraphQlErrors raises, or the
                // null-mapping NPE. If the database Single fails too, that error reaches the
                // caller.
                fallbackToDatabaseCommentList(objectType, newsId, sort, time, rating, it)
            }

    }

    fun getCommentPrevList(
        objectType: ObjectType,
        newsId: String,
        time: Long,
        sort: CommentSort,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        return getCommentPrevListNetwork2(objectType, newsId, time, sort, rating)
            .doOnSuccess { saveFetchedPrevCommentList(it) }
            .onErrorResumeNext { fallbackToDatabasePrevList(objectType, newsId, sort, time, rating, it) }
    }

    private fun getCommentListNetwork2(
        objectType: ObjectType,
        newsId: String,
        after: String?,
        sort: CommentSort,
        time: Long,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        // With a cursor the query only continues from it, and ctime and rating are not sent.
        // Without a cursor the first page is anchored by time and rating, each omitted by its
        // helper when unset. For example after=null, time=0, rating=-1 sends only objectClass,
        // objectId, sort and limit.
        val query = if (after != null) {
            GetCommentListQuery(
                objectClass = ObjectClass.safeValueOf(objectType.name),
                objectId = newsId,
                sort = Input.fromNullable(CommentOrder.fromRawValue(sort.name)),
                limit = Input.fromNullable(PAGE_SIZE),
                after = Input.fromNullable(after)
            )
        } else {
            GetCommentListQuery(
                objectClass = ObjectClass.safeValueOf(objectType.name),
                objectId = newsId,
                ctime = optionalTime2(time),
                rating = optionalRating(rating),
                sort = Input.fromNullable(CommentOrder.fromRawValue(sort.name)),
                limit = Input.fromNullable(PAGE_SIZE)
            )
        }

        // singleOrError requires the Rx2Apollo stream to emit exactly one response. An empty
        // stream or several responses become an error, which getCommentList then sends to the
        // database fallback.
        return Rx2Apollo.from(apollo.query(query))
            .singleOrError()
            .flatMap { mapCommentListResponse(it) }
    }


    /**
     * The enum conversions in these queries (ObjectClass, CommentOrder, PostType) go by the Kotlin
     * constant's name, so those names must line up with the GraphQL values. Any missing link in
     * the data chain hands the mapper a null. A null from the mapper becomes an error, which the
     * caller turns into a cached result.
     */
    private fun mapCommentListResponse(response: Response<*>)
            : Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        response.handleGraphQlErrors()
        val data = (response.data as GetCommentListQuery.Data?)
            ?.comments
            ?.fragments
            ?.commentListFragment

        return commentListEntityMapper.map(data)
            ?.let { Single.just(Triple(it.pageInfo, it.list, null)) }
            ?: Single.error(NullPointerException("getCommentListNetwork"))
    }

    private fun saveFetchedCommentList(triple: Triple<PageInfo?, List<CommentEntity>, Throwable?>) {
        saveCommentList2(triple.second)
    }

    private fun fallbackToDatabaseCommentList(
        objectType: ObjectType,
        newsId: String,
        sort: CommentSort,
        time: Long,
        rating: Int,
        error: Throwable?
    ) = getCommentListDatabase2(
        objectType, newsId, sort, time, rating
    ).map { toNetworkErrorTriple(error, it) }

    /**
     * The cache query is chosen only by sort, time and rating; a cursor cannot be applied offline.
     * Since this when is an expression without else, adding a CommentSort constant needs a new
     * branch here. For BEST, rating -1 means no rating anchor: rating=-1 reads the best list from
     * its start, while rating=42 reads the next best page after that rating.
     */
    private fun getCommentListDatabase2(
        objectType: ObjectType,
        newsId: String,
        sort: CommentSort,
        time: Long,
        rating: Int
    ): Single<List<CommentEntity>> = when (sort) {
        CommentSort.NEWEST -> dao.getNewestCommentList(newsId, objectType, time)
        CommentSort.BEST -> {
            if (rating != -1) {
                dao.getNextBestCommentList(newsId, objectType, time, rating)
            } else {
                dao.getBestCommentList(newsId, objectType, time)
            }
        }
        CommentSort.OLDEST -> dao.getOldestCommentList(newsId, objectType, time)
    }

    /**
     * Null page info marks a list that came from the cache, so there is no cursor for the next
     * page. The previous and middle variants below build exactly the same Triple.
     */
    private fun toNetworkErrorTriple(
        error: Throwable?,
        commentList: List<CommentEntity>
    ): Triple<PageInfo?, List<CommentEntity>, Throwable?> = Triple(null, commentList, error)

    private fun toPrevErrorTriple(
        error: Throwable?,
        commentList: List<CommentEntity>
    ): Triple<PageInfo?, List<CommentEntity>, Throwable?> = Triple(null, commentList, error)

    private fun toMiddleErrorTriple(
        error: Throwable?,
        commentList: List<CommentEntity>
    ): Triple<PageInfo?, List<CommentEntity>, Throwable?> = Triple(null, commentList, error)

    /**
     * Unlike getCommentList, this query takes no cursor and is always anchored by time. With
     * time=0 ctime is left out. The rating is written inline with the same -1 rule as
     * optionalRating.
     */
    private fun getCommentPrevListNetwork2(
        objectType: ObjectType,
        newsId: String,
        time: Long,
        sort: CommentSort,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        return Rx2Apollo.from(
            apollo.query(
                GetCommentPrevListQuery(
                    objectClass = ObjectClass.safeValueOf(objectType.name),
                    objectId = newsId,
                    ctime = optionalTime2(time) as Input<String?>,
                    sort = Input.fromNullable(CommentOrder.fromRawValue(sort.name)),
                    rating = if (rating != -1) Input.fromNullable(rating) else Input.absent(),
                    limit = Input.fromNullable(PAGE_SIZE)
                )
            )
        )
            .singleOrError()
            .flatMap { mapCommentPrevListResponse(it) }
    }

    /**
     * This follows the same steps as mapCommentListResponse but reads GetCommentPrevListQuery
     * data. Its NPE label lets the two failures be told apart.
     */
    private fun mapCommentPrevListResponse(
        response: Response<*>
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        response.handleGraphQlErrors()
        val data = (response.data as GetCommentPrevListQuery.Data?)
            ?.comments
            ?.fragments
            ?.commentListFragment

        return commentListEntityMapper.map(data)
            ?.let { Single.just(Triple(it.pageInfo, it.list, null)) }
            ?: Single.error(NullPointerException("getCommentPrevListNetwork"))
    }

    /**
     * It saves into the same dao store as the forward list, so pages fetched in either direction
     * land in one cache.
     */
    private fun saveFetchedPrevCommentList(
        triple: Triple<PageInfo?, List<CommentEntity>, Throwable?>
    ) = saveCommentList2(triple.second)

    /**
     * It uses the same sort-based database read as the forward list, because dao has no separate
     * query for previous pages.
     */
    private fun fallbackToDatabasePrevList(
        objectType: ObjectType,
        newsId: String,
        sort: CommentSort,
        time: Long,
        rating: Int,
        error: Throwable?
    ) = getCommentListDatabase2(objectType, newsId, sort, time, rating)
        .map { toPrevErrorTriple(error, it) }

    /**
     * The deleted message is returned as a CommentEntity and is not written to dao. Any failure
     * reaches the caller unchanged.
     */
    fun deleteComment(
        objectType: ObjectType,
        newsId: String,
        commentId: String
    ): Single<CommentEntity> = Rx2Apollo.from(
        apollo.mutate(
            DeleteCommentMutation(
                objectId = newsId,
                objectClass = ObjectClass.safeValueOf(objectType.name),
                commentId = commentId
            )
        )
    )
        .singleOrError()
        .flatMap(::mapDeleteCommentResponse)

    /**
     * The message is read twice, once as a comment and once as a chat message; at most one cast is
     * expected to hold. mapCommentOrChat prefers the comment fragment.
     */
    private fun mapDeleteCommentResponse(
        response: Response<*>
    ): Single<CommentEntity> {
        response.handleGraphQlErrors()

        return mapCommentOrChat(
            (response.data as DeleteCommentMutation.Data?)
                ?.messageMutations
                ?.delete
                ?.message
                ?.asComment
                ?.fragments
                ?.commentFragment,
            (response.data as DeleteCommentMutation.Data?)
                ?.messageMutations
                ?.delete
                ?.message
                ?.asChatMessage
                ?.fragments
                ?.chatMessageFragment
        )
    }

    /**
     * This works like deleteComment: nothing is cached and errors are not recovered. The result
     * may describe either a comment or a chat message.
     */
    fun editComment(
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        text: String
    ): Single<CommentEntity> = Rx2Apollo.from(
        apollo.mutate(
            EditCommentMutation(
                objectId = newsId,
                objectClass = ObjectClass.safeValueOf(objectType.name),
                commentId = commentId,
                text = text
            )
        )
    )
        .singleOrError()
        .flatMap(::mapEditCommentResponse)

    /**
     * This mirrors mapDeleteCommentResponse but follows editText instead of delete.
     */
    private fun mapEditCommentResponse(
        response: Response<*>
    ): Single<CommentEntity> {
        response.handleGraphQlErrors()

        return mapCommentOrChat(
            (response.data as EditCommentMutation.Data?)
                ?.messageMutations
                ?.editText
                ?.message
                ?.asComment
                ?.fragments
                ?.commentFragment,
            (response.data as EditCommentMutation.Data?)
                ?.messageMutations
                ?.editText
                ?.message
                ?.asChatMessage
                ?.fragments
                ?.chatMessageFragment
        )
    }

    /**
     * It fetches a window of thread replies around messageId, 50 before it and 10 after it. It
     * also fetches the thread's root comment. objectClass is converted with PostType and
     * objectParentClass with ObjectClass, both from the same objectType name.
     */
    fun getMiddleChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        messageId: String,
        sort: CommentSort
    ): Single<Pair<List<ChildCommentEntity>, CommentEntity?>> = Rx2Apollo.from(
        apollo.query(
            GetChildCommentMiddleListQuery(
                objectClass = PostType.fromRawValue(objectType.name),
                objectParentClass = ObjectClass.safeValueOf(objectType.name),
                objectId = newsId,
                middleId = messageId,
                afterCount = 10,
                beforeCount = 50,
                sort = Input.fromNullable(CommentOrder.fromRawValue(sort.name)),
                threadId = threadId
            )
        )
    )
        .singleOrError()
        .flatMap(::mapChildCommentMiddleResponse)

    /**
     * Only a null child list fails the Single. A missing parent comment still succeeds with null
     * in the Pair's second slot.
     */
    private fun mapChildCommentMiddleResponse(
        response: Response<*>
    ): Single<Pair<List<ChildCommentEntity>, CommentEntity?>> {
        response.handleGraphQlErrors()

        val childCommentList = (response.data as GetChildCommentMiddleListQuery.Data?)
            ?.commentsMiddle
            ?.fragments
            ?.childCommentListFragment
            .let { commentChildListEntityMapper.map(it) }
        val parentComment = (response.data as GetChildCommentMiddleListQuery.Data?)
            ?.threadComment
            ?.fragments
            ?.commentFragment
            .let { commentEntityMapper.map(it) }

        return childCommentList
            ?.let { Single.just(Pair(it.list, parentComment)) }
            ?: Single.error(NullPointerException("getMiddleChildCommentList"))
    }

    /**
     * The network query centres on middleId with 10 comments on each side and uses neither time
     * nor rating. Those two only matter in the fallback, which reads the ordinary sort-based cache
     * list rather than a window around middleId.
     */
    fun getCommentListMiddle(
        objectType: ObjectType,
        newsId: String,
        middleId: String,
        time: Long,
        sort: CommentSort,
        rating: Int
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        return getCommentListMiddleNetwork2(objectType, newsId, middleId, sort)
            .doOnSuccess { saveFetchedMiddleCommentList(it) }
            .onErrorResumeNext { fallbackToDatabaseMiddleList(objectType, newsId, sort, time, rating, it) }
    }

    /**
     * Here objectClass is converted with PostType rather than ObjectClass, as in the child middle
     * query.
     */
    private fun getCommentListMiddleNetwork2(
        objectType: ObjectType,
        newsId: String,
        middleId: String,
        sort: CommentSort
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        return Rx2Apollo.from(
            apollo.query(
                CommentMiddleListQuery(
                    objectClass = PostType.fromRawValue(objectType.name),
                    objectId = newsId,
                    middleId = middleId,
                    afterCount = 10,
                    beforeCount = 10,
                    sort = Input.fromNullable(CommentOrder.fromRawValue(sort.name))
                )
            )
        )
            .singleOrError()
            .flatMap { mapCommentListMiddleResponse(it) }
    }

    private fun mapCommentListMiddleResponse(
        response: Response<*>
    ): Single<Triple<PageInfo?, List<CommentEntity>, Throwable?>> {
        response.handleGraphQlErrors()
        val data = (response.data as CommentMiddleListQuery.Data?)
            ?.commentsMiddle
            ?.fragments
            ?.commentListFragment

        return commentListEntityMapper.map(data)
            ?.let { Single.just(Triple(it.pageInfo, it.list, null)) }
            ?: Single.error(NullPointerException("getCommentListMiddleNetwork"))
    }

    /**
     * Mapped middle-window comments join the same cache as the forward and previous pages.
     */
    private fun saveFetchedMiddleCommentList(
        triple: Triple<PageInfo?, List<CommentEntity>, Throwable?>
    ) = saveCommentList2(triple.second)

    private fun fallbackToDatabaseMiddleList(
        objectType: ObjectType,
        newsId: String,
        sort: CommentSort,
        time: Long,
        rating: Int,
        error: Throwable?
    ) = getCommentListDatabase2(objectType, newsId, sort, time, rating)
        .map { toMiddleErrorTriple(error, it) }

    /**
     * Pages through one thread's replies. A null after leaves the cursor out, so the first page is
     * fetched. Unlike the top-level lists, the Triple's third element is the thread's parent
     * comment, not an error, and failures are not recovered.
     */
    fun getChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        after: String?,
        sort: CommentSort
    ): Single<Triple<PageInfo?, List<ChildCommentEntity>, CommentEntity?>> {
        return Rx2Apollo.from(
            apollo.query(
                GetChildCommentListQuery(
                    objectClass = ObjectClass.safeValueOf(objectType.name),
                    objectId = newsId,
                    threadId = threadId,
                    after = optionalAfter2(after),
                    sort = Input.fromNullable(CommentOrder.fromRawValue(sort.name)),
                    limit = Input.fromNullable(PAGE_SIZE)
                )
            )
        )
            .singleOrError()
            .flatMap(::mapChildCommentListResponse)
    }

    /**
     * The child list decides success or failure. parentComment may be null without failing, just
     * as in mapChildCommentMiddleResponse.
     */
    private fun mapChildCommentListResponse(
        response: Response<*>
    ): Single<Triple<PageInfo?, List<ChildCommentEntity>, CommentEntity?>> {
        response.handleGraphQlErrors()

        val childCommentListEntity = response
            .data
            .let { it as GetChildCommentListQuery.Data? }
            ?.comments
            ?.fragments
            ?.childCommentListFragment
            .let { commentChildListEntityMapper.map(it) }
        val parentComment = (response.data as GetChildCommentListQuery.Data?)
            ?.threadComment
            ?.fragments
            ?.commentFragment
            .let { commentEntityMapper.map(it) }

        return childCommentListEntity
            ?.let { Single.just(Triple(it.pageInfo, it.list, parentComment)) }
            ?: Single.error(NullPointerException("getChildCommentList"))
    }

    /**
     * GraphQL errors are checked inside the mutation Single before mapping. If handleGraphQlErrors
     * throws there, RxJava turns it into an error and flatMap is skipped.
     */
    fun createCommentParent2(
        objectType: ObjectType,
        newsId: String,
        text: String
    ): Single<CommentEntity> = createCommentParentMutation(objectType, newsId, text)
        .flatMap(::mapCreateCommentResponse)

    private fun createCommentParentMutation(
        postType: ObjectType,
        objectId: String,
        comment: String
    ) = apollo
        .mutate(
            CreateCommentMutation(
                objectId = objectId,
                objectClass = ObjectClass.safeValueOf(postType.name),
                text = comment
            )
        )
        .let { Rx2Apollo.from(it) }
        .singleOrError()
        .doOnSuccess(::checkCommentResponse)

    /**
     * This mapper does not call handleGraphQlErrors itself, because checkCommentResponse already
     * ran in createCommentParentMutation. mapNotNull is given a fragment that is known to be
     * non-null.
     */
    private fun mapCreateCommentResponse(
        response: Response<*>
    ): Single<CommentEntity> = (response.data as CreateCommentMutation.Data?)
        ?.createComment
        ?.fragments
        ?.commentFragment
        ?.let { Single.just(commentEntityMapper.mapNotNull(it)) }
        ?: Single.error(NullPointerException("createComment"))

    /**
     * parentId goes through Input.fromNullable. A null parentId is therefore sent as an explicit
     * null, unlike optionalAfter2, which leaves its field out.
     */
    fun createCommentChild2(
        objectType: ObjectType,
        newsId: String,
        text: String,
        parentId: String?
    ): Single<ChildCommentEntity> = createCommentChildMutation(objectType, newsId, text, parentId)
        .flatMap(::mapCreateChildCommentResponse)

    private fun createCommentChildMutation(
        postType: ObjectType,
        objectId: String,
        comment: String,
        parentId: String?
    ) = apollo
        .mutate(
            CreateCommentChildMutation(
                objectId = objectId,
                objectClass = ObjectClass.safeValueOf(postType.name),
                text = comment,
                parentId = Input.fromNullable(parentId)
            )
        )
        .let { Rx2Apollo.from(it) }
        .singleOrError()
        .doOnSuccess(::checkChildCommentResponse)

    /**
     * This works like mapCreateCommentResponse but reads the child comment fragment and maps it
     * with childCommentEntityMapper.
     */
    private fun mapCreateChildCommentResponse(
        response: Response<*>
    ): Single<ChildCommentEntity> = (response.data as CreateCommentChildMutation.Data?)
        ?.createComment
        ?.fragments
        ?.childCommentFragment
        ?.let { Single.just(childCommentEntityMapper.mapNotNull(it)) }
        ?: Single.error(NullPointerException("createChildComment"))

    /**
     * A null cursor leaves the field out of the request; any non-null string, even an empty one,
     * is sent as is.
     */
    private fun optionalAfter2(value: String?): Input<String> =
        value?.let { Input.fromNullable(value) } ?: Input.absent()

    /**
     * A time above zero is sent as a decimal string, so 1500 becomes "1500". Zero or a negative
     * value leaves ctime out.
     */
    private fun optionalTime2(value: Long): Input<String> =
        value.takeIf { it > 0 }
            ?.let { Input.fromNullable(it.toString()) }
            ?: Input.absent()

    /**
     * Only -1 counts as unset. Zero and other negative ratings are still sent, so rating=0 sends
     * 0.
     */
    private fun optionalRating(value: Int): Input<Int> =
        value.takeIf { it != -1 }
            ?.let { Input.fromNullable(value) }
            ?: Input.absent()

    /**
     * This runs as a doOnSuccess side effect, so it can only fail the chain by throwing.
     */
    private fun checkCommentResponse(data: Response<*>) {
        data.handleGraphQlErrors()
    }

    private fun checkChildCommentResponse(data: Response<*>) {
        data.handleGraphQlErrors()
    }

    // A thread message comes back either as a comment or as a chat message.
    private fun mapCommentOrChat(
        comment: CommentFragment?,
        threadMessage: ChatMessageFragment?
    ): Single<CommentEntity> {
        // A non-null comment fragment wins and is mapped directly. Otherwise the chat message
        // mapper decides. If it yields null, for example when both fragments are missing, the
        // Single fails with the mapThreadChatComment NPE.
        return if (comment != null) {
            Single.just(commentEntityMapper.mapNotNull(comment))
        } else {
            editedCommentChatDataMapper
                .map(threadMessage)
                ?.let {
                    // The chat message is fitted into the comment shape. chatId fills newsId and
                    // objectType is fixed to CHAT. The fields a chat message has no value for
                    // (child list, thread count and threadId) are set to null or 0.
                    Single.just(
                        CommentEntity(
                            id = it.id,
                            newsId = it.chatId,
                            objectType = ObjectType.CHAT,
                            time = it.time,
                            text = it.text,
                            likesCount = it.likesCount,
                            user = it.user,
                            userReaction = it.userReaction,
                            isDeleted = it.isDeleted,
                            isEdited = it.isEdited,
                            inputChildCommentList = null,
                            threadCommentsCount = 0,
                            threadId = null
                        )
                    )
                }
                ?: Single.error(NullPointerException("mapThreadChatComment"))
        }
    }
}
