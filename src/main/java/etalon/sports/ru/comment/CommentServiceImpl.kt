/*
 * Builds the display lists for a comment feed from repository data. Parent comments are mapped to
 * models and expanded into rows: the thread's replies, a reply row, and, for threads with more
 * than one reply, a position row. Forward pages go through getDesignModelList2, while the
 * previous-page path builds the same row layout by prepending blocks. Every feed path fails only
 * when no comments came back with a network error, and otherwise marks the page with a CacheModel.
 * For the BEST sort, paginateChildCommentList may fetch a pinned ad in parallel and splice it in
 * before expansion.
 */
package etalon.sports.ru.comment

import app.comment2.Comment as BaseCommentModel
import app.comment2.CommentListChildReplyModel
import app.comment2.CommentModel2
import app.comment2.CommentPosition
import app.comment.CommentEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageInfo
import etalon.sports.ru.ads.AdsInteractor
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.prepend
import etalon.sports.ru.extension.prependAll
import etalon.sports.ru.other.Optional
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.mapper3.ChildCommentMapper
import app.mapper3.CommentMapper

/**
 * Implements CommentRepository on top of CommentRepository2, holding only injected collaborators
 * in private vals. It does set withDivider on the models it emits.
 */
class CommentServiceImpl(
    private val repository: CommentRepository2,
    private val parentMapper: CommentMapper,
    private val childCommentMapper: ChildCommentMapper,
    private val commentMapper: CommentMapper,
    private val adsInteractor: AdsInteractor
) : CommentRepository {

    override fun paginateCommentList(
        objectType: ObjectType,
        newsId: String,
        middleId: String,
        time: Long,
        sort: CommentSort,
        rating: Int,
        userAuthorized: UserAuthorizedModel?
    ): Single<Pair<PageInfo, List<Any>>> {
        // Loads a page around middleId and puts it through the forward pipeline: the error check,
        // an optional CacheModel, mapping of CommentEntity items, then expansion into rows.
        return repository.getCommentListMiddle(objectType, newsId, middleId, time, sort, rating)
            .flatMap { (pageInfo, list, error) ->
                if (list.isEmpty() && error.isNetworkError()) {
                    // Fails only when the list is empty and the error is a network one. A partial
                    // list, or an empty list with another error, still yields a page.
                    Single.error(
                        InternalServerErrorException("getMiddleCommentList: server error, comment list is empty")
                    )
                } else {
                    val listWithCache = list.toMutableList<Any>()
                    if (error != null) {
                        // Any error, network or not, is kept as a CacheModel ahead of the
                        // comments, and getDesignModelList2 passes it through unchanged.
                        listWithCache.prepend(CacheModel(error))
                    }
                    // A missing PageInfo becomes PageInfo("", false), so callers never receive a
                    // null page info.
                    Single.just((pageInfo ?: PageInfo("", false)) to listWithCache)
                }
            }
            .map { (pageInfo, commentModelList) ->
                val commentDesignModelList = mutableListOf<Any>()
                // Only CommentEntity items are mapped; the CacheModel is left as is.
                commentDesignModelList.addAll(
                    commentModelList.map { if (it is CommentEntity) parentMapper.map(it) else it }
                )
                pageInfo to commentDesignModelList.getDesignModelList2(userAuthorized)
            }
    }

    private fun CommentEntity.getThreadComment2(): BaseCommentModel {
        // A deleted thread root becomes a bare CommentModel2 carrying only its id; otherwise it is
        // mapped in full.
        return if (isDeleted) CommentModel2(id) else commentMapper.map(this)
    }

    override fun getCommentList2(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        messageId: String,
        sort: CommentSort
    ): Single<List<Any>> {
        return repository.getMiddleChildCommentList(objectType, newsId, threadId, messageId, sort)
            .map { (childCommentList, threadComment) ->
                val commentDesignModelList = mutableListOf<Any>()
                // The thread root, when the repository returns one, goes first, ahead of the
                // replies in the order the mapper returns them.
                threadComment?.run {
                    commentDesignModelList.add(getThreadComment2())
                }

                commentDesignModelList.addAll(
                    childCommentMapper.map(childCommentList).map {
                        // В ленте только модель с призаком isDeleted=true и всеми вырезанными данными
                        if (it.isDeleted) CommentModel2(it.id) else it
                    }
                )
                commentDesignModelList
            }
    }

    override fun getComment(
        objectType: ObjectType,
        newsId: String,
        text: String
    ): Single<CommentModel> {
        // Posts a new top-level comment through createCommentParent2 and returns the created
        // entity, mapped.
        return repository.createCommentParent2(objectType, newsId, text).map(commentMapper::map)
    }

    override fun createComment2(
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        text: String
    ): Single<CommentModel> {
        // Sends the new text for commentId through editComment and maps the entity that comes
        // back.
        return repository.editComment(objectType, newsId, commentId, text).map(commentMapper::map)
    }

    override fun getCommentDetails(
        objectType: ObjectType,
        newsId: String,
        commentId: String
    ): Single<CommentModel> {
        // Deletes commentId through deleteComment and maps the entity the repository returns.
        return repository.deleteComment(objectType, newsId, commentId).map(commentMapper::map)
    }

    override fun getChildComment(
        objectType: ObjectType,
        newsId: String,
        text: String,
        parentId: String?
    ): Single<ChildCommentModel> {
        // Posts a reply; a null parentId is handed to createCommentChild2 unchanged.
        return repository.createCommentChild2(objectType, newsId, text, parentId)
            .map(childCommentMapper::map)
    }

    /**
     * An ad is placed only in BEST sort and only at a non-negative index. For example, position -1
     * disables the ad even in BEST sort.
     */
    private fun isAdPositionValid(sort: CommentSort, position: Int) =
        sort == CommentSort.BEST && position >= 0

    private fun MutableList<Any>.addChildBlock(model: CommentModel, userAuthorized: UserAuthorizedModel?) {
        // The replies come before the reply row, and that row is bound to the parent. A deleted
        // parent is swapped for its id-only placeholder in the row.
        this.addAll(model.childCommentList)
        this.add(
            CommentListChildReplyModel(
                userAuthorized,
                if (model.isDeleted) CommentModel2(model.id) else model
            )
        )
    }

    private fun MutableList<Any>.addChildBlockWithAction(
        model: CommentModel,
        userAuthorized: UserAuthorizedModel?
    ) {
        // The position row sits between the parent and its replies and carries
        // threadCommentsCount.
        this.add(
            CommentPosition(
                if (model.isDeleted) CommentModel2(model.id) else model,
                model.threadCommentsCount
            )
        )
        addChildBlock(model, userAuthorized)
    }

    private fun MutableList<Any>.addPrevChildBlock2(
        model: CommentModel,
        userAuthorized: UserAuthorizedModel?
    ) {
        // This is the back-to-front counterpart of addChildBlock. The reply row is prepended first
        // and the replies ahead of it, so the pair ends up as replies, then reply row.
        this.prepend(
            CommentListChildReplyModel(
                userAuthorized, if (model.isDeleted) CommentModel2(model.id) else model
            )
        )
        this.prependAll(
            model.childCommentList
        )
    }

    private fun MutableList<Any>.addPrevChildBlockWithAction2(
        model: CommentModel,
        userAuthorized: UserAuthorizedModel?
    ) {
        addPrevChildBlock2(model, userAuthorized)
        // This row is prepended last. Once the caller prepends the parent, the block reads parent,
        // position row, replies, reply row, matching the forward layout.
        this.prepend(
            CommentPosition(if (model.isDeleted) CommentModel2(model.id) else model, model.threadCommentsCount)
        )
    }

    /**
     * Expands items into rows in input order. A parent with threadCommentsCount 3 yields parent,
     * CommentPosition, replies, reply row. With 1 it yields parent, replies, reply row; with 0,
     * only the parent. Items that are not CommentModel, ads or CacheModel are dropped.
     */
    private fun List<Any>.getDesignModelList2(userAuthorized: UserAuthorizedModel?): List<Any> =
        this.fold(mutableListOf<Any>()) { accumulator, comment ->
            when (comment) {
                is CommentModel -> {
                    if (comment.isDeleted) {
                        accumulator.add(CommentModel2(comment.id))
                    } else {
                        accumulator.add(comment)
                    }
                    when (comment.threadCommentsCount) {
                        0 -> {
                            /*do nothing*/
                        }

                        1 -> {
                            // The flag is set after the parent was added. The list holds that same
                            // object, so the row sees it, but a deleted parent's CommentModel2
                            // placeholder does not.
                            comment.withDivider = true
                            accumulator.addChildBlock(comment, userAuthorized)
                        }

                        else -> {
                            // Threads with a position row get no divider on the parent.
                            comment.withDivider = false
                            accumulator.addChildBlockWithAction(comment, userAuthorized)
                        }
                    }
                }

                is CustomAdNativeModel -> accumulator.add(comment)
                // The offline marker (the page came from the comment cache) stays on top.
                is CacheModel -> accumulator.add(comment)
                else -> {/*do nothing*/}
            }
            accumulator
        }

    // Лента комментариев
    private fun getCommentList2(
        objectType: ObjectType,
        newsId: String,
        after: String?,
        sort: CommentSort,
        time: Long,
        rating: Int
    ): Single<Pair<PageInfo, List<Any>>> {
        // Returns mapped parents plus any CacheModel, but without row expansion. This lets
        // paginateChildCommentList insert an ad at a parent index before expanding.
        return repository.getCommentList(objectType, newsId, after, sort, time, rating)
            .flatMap { (pageInfo, commentEntityList, error) ->
                if (commentEntityList.isEmpty() && error.isNetworkError()) {
                    Single.error(
                        InternalServerErrorException(
                            "getCommentList: server error, comment list is empty"
                        )
                    )
                } else {
                    val listWithCache = commentEntityList.toMutableList<Any>()
                    if (error != null) {
                        listWithCache.prepend(CacheModel(error))
                    }
                    Single.just((pageInfo ?: PageInfo("", false)) to listWithCache)
                }
            }
            .map { (pageInfo, commentEntityList) ->
                val commentDesignModelList = mutableListOf<Any>()
                commentDesignModelList.addAll(
                    commentEntityList.map { if (it is CommentEntity) parentMapper.map(it) else it }
                )
                pageInfo to commentDesignModelList
            }
    }

    // Лента комментариев c рекламной вставкой
    override fun paginateChildCommentList(
        objectType: ObjectType,
        newsId: String,
        after: String?,
        sort: CommentSort,
        time: Long,
        rating: Int,
        userAuthorized: UserAuthorizedModel?
    ): Single<Pair<PageInfo, List<Any>>> {
        // Only one of the two branches below subscribes to this Single.
        val commentListSingle = getCommentList2(objectType, newsId, after, sort, time, rating)
        // fromCallable reads lastIndex and isSessionInRange at subscription time, not when this
        // method is called.
        return Single.fromCallable {
            RemoteConfigManager.lastIndex to RemoteConfigManager.isSessionInRange
        }
            .flatMap { (position, isFirstSession) ->
                if (isAdPositionValid(sort, position) && isFirstSession) {
                    // The pinned-ad request and the comment page run side by side through
                    // zipCommentListWithAd.
                    adsInteractor.getCommentPinnedAds()
                        .zipCommentListWithAd(commentListSingle, position, userAuthorized)
                } else {
                    // Without an ad, the page is simply expanded into rows.
                    commentListSingle.map { (pageInfo, commentModelList) ->
                        pageInfo to commentModelList.getDesignModelList2(userAuthorized)
                    }
                }
            }
    }

    // Дочерние комменты
    override fun getChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        sort: CommentSort,
        after: String?
    ): Single<Pair<PageInfo, List<Any>>> {
        // Reply pages keep the thread root on top and use an empty PageInfo when none is returned,
        // like getCommentList2 for a single middle message.
        return repository.getChildCommentList(
            objectType,
            newsId,
            threadId,
            after,
            sort
        ).map { (pageInfo, commentList, threadComment) ->
            val commentDesignModelList = mutableListOf<Any>()
            threadComment?.run {
                commentDesignModelList.add(getThreadComment2())
            }

            commentDesignModelList.addAll(
                childCommentMapper.map(commentList).map {
                    // В ленте только модель с призаком isDeleted=true и всеми вырезанными данными
                    if (it.isDeleted) CommentModel2(it.id) else it
                }
            )
            (pageInfo ?: PageInfo("", false)) to commentDesignModelList
        }
    }

    // Лента комментариев
    override fun getMiddleChildCommentList2(
        objectType: ObjectType,
        newsId: String,
        time: Long,
        sort: CommentSort,
        rating: Int,
        userAuthorized: UserAuthorizedModel?
    ): Single<Pair<PageInfo, List<Any>>> {
        // Fetches the page before the current one. Unlike the forward paths, this one builds its
        // rows itself rather than through getDesignModelList2.
        return repository.getCommentPrevList(
            objectType,
            newsId,
            time,
            sort,
            rating
        ).flatMap { (pageInfo, commentEntityList, error) ->
            if (commentEntityList.isEmpty() && error.isNetworkError()) {
                Single.error(
                    InternalServerErrorException(
                        "getCommentListPrev: server error, comment list is empty"
                    )
                )
            } else {
                val commentDesignModelList = mutableListOf<Any>()

                // The mapped list is reversed and then walked from its last index, so entities are
                // visited in repository order. Each block is prepended, which leaves the output in
                // reverse repository order. For example, entities A then B yield B's block
                // followed by A's block.
                val commentParentList: List<CommentModel> =
                    parentMapper.map(commentEntityList).reversed()
                val size = commentParentList.size
                for (index in commentParentList.indices.reversed()) {
                    if (commentParentList.size != size) {
                        throw ConcurrentModificationException()
                    }
                    val parent = commentParentList[index]
                    when (parent.threadCommentsCount) {
                        0 -> {
                            /*do nothing*/
                        }

                        1 -> {
                            // Here both single- and multi-reply threads get withDivider false,
                            // whereas the forward path sets it true for exactly one reply.
                            parent.withDivider = false
                            commentDesignModelList.addPrevChildBlock2(parent, userAuthorized)
                        }

                        else -> {
                            parent.withDivider = false
                            commentDesignModelList.addPrevChildBlockWithAction2(parent, userAuthorized)
                        }
                    }
                    // The parent is prepended after its replies and rows, so it heads its own
                    // block.
                    if (parent.isDeleted) {
                        commentDesignModelList.prepend(CommentModel2(parent.id))
                    } else {
                        commentDesignModelList.prepend(parent)
                    }
                }
                if (error != null) {
                    // Prepended after every comment block, so the offline marker heads the page.
                    commentDesignModelList.prepend(CacheModel(error))
                }
                // The same empty PageInfo fallback as the forward pages applies here.
                Single.just((pageInfo ?: PageInfo("", false)) to commentDesignModelList)
            }
        }
    }

    private fun Single<Optional<CustomAdNativeModel>>.zipCommentListWithAd(
        commentListSingle: Single<Pair<PageInfo, List<Any>>>,
        position: Int,
        userAuthorized: UserAuthorizedModel?
    ): Single<Pair<PageInfo, List<Any>>> {
        // Both Singles are subscribed on the io scheduler and the result waits for both; an error
        // from either fails the whole result.
        return Single.zip(
            this.subscribeOn(Schedulers.io()),
            commentListSingle.subscribeOn(Schedulers.io())
        ) { ad, (pageInfo, commentModelList) ->
            if (ad.isPresent() && position in 0..commentModelList.size) {
                pageInfo to commentModelList.toMutableList().apply {
                    add(position, ad.get())
                }.getDesignModelList2(userAuthorized)
            } else {
                // When there is no ad or the position is out of range, the page is expanded
                // exactly as it would be without ads.
                pageInfo to commentModelList.toMutableList().getDesignModelList2(userAuthorized)
            }
        }
    }

}
