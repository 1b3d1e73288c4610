/*
 * Drives a comment screen by building RxJava Singles from CommentRepository calls and feeding
 * progress, error and result states into CommentView, handing each subscription to addDisposable.
 * Paged requests return a pair: the first part is stored as pageInfo, which steers later paging,
 * and the second part is the list passed to the view. Mutable fields carry state between calls:
 * the current sort, a cursor and rating for the top-level list, and ids and text that loadComment,
 * replyToComment, deleteComment2 and cancelComment store for later send calls. PageInfo.loaded
 * works as an in-flight flag, so the two guarded paging methods skip a request while one is
 * running.
 */
package etalon.sports.ru.comment

import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageInfo
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.user.model.UserAuthorizedModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The objectType and newsId given here are used by the top-level list loads, while methods that
 * take their own objectType and newsId use those instead.
 */
class CommentPresenter2(
    private val interactor: CommentRepository,
    private val view: CommentView,
    private val objectType: ObjectType,
    private val newsId: String,
    private val userAuthorized: UserAuthorizedModel?
) : CommentPresenter {
    /**
     * Paging state from the latest paged response, replaced by each mapped result; while it is
     * still null, loadPage and paginateNextChildCommentList do nothing.
     */
    private var pageInfo: PageInfo? = null
    /**
     * Set by cancelComment, which getChildCommentList also calls on subscribe, and passed to
     * getChildComment in likeComment as the comment being answered.
     */
    private var replyCommentId: String? = null
    /**
     * Set only by loadComment; likeComment reads it only to tell the view, on error, whether a
     * thread id is held.
     */
    private var threadId: String? = null
    /**
     * Cursor for the next top-level page; loadPage copies it from pageInfo.endCursor, and
     * resetPagination clears it so the next loadCommentList starts from the first page.
     */
    private var parentEndCursor: String? = null
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Text stored by deleteComment2; sendComment skips the request when the new text equals it.
     */
    private var editableText = ""
    /**
     * Target id passed to createComment2 in sendComment, stored by replyToComment.
     */
    private var editableCommentId = ""
    /**
     * Rating cursor sent with paged requests; it is -1 after resetPagination and whenever loadPage
     * runs with a sort other than BEST.
     */
    private var parentRating = -1
    /**
     * changeSort replaces this value, and loadMiddleComments forces NEWEST, which makes later
     * loadPage calls send -1 as the rating.
     */
    private var sort: CommentSort = CommentSort.BEST

    /**
     * Called before any request that must start from the first page; otherwise the cursor and
     * rating of the last page loaded would be sent again.
     */
    private fun resetPagination() {
        this.parentEndCursor = null
        this.parentRating = -1
    }

    /**
     * Loads a page of the top-level list from parentEndCursor in the current sort and hands the
     * items to showComments; subQuery is passed to the repository unchanged.
     */
    private fun loadCommentList(subQuery: Long) {
        addDisposable {
            interactor.paginateChildCommentList(
                    objectType,
                    newsId,
                    parentEndCursor,
                    sort,
                    subQuery,
                    parentRating,
                    userAuthorized
                )
                .map {
                    // The pair's first part becomes the paging state read by the next loadPage,
                    // and the second part is what the view receives.
                    pageInfo = it.first
                    return@map it.second
                }.applySchedulersSingle()
                .doOnSubscribe {
                    // Marks the current page as in flight so loadPage skips new requests;
                    // doOnTerminate clears the flag on whatever pageInfo holds by then, which
                    // after success is the page just stored by map.
                    pageInfo?.loaded = true
                    view.showError(false)
                    view.showProgress(true)
                }
                .attachSingleErrorHandler(view)
                .doOnTerminate { pageInfo?.loaded = false; view.showProgress(false) }
                .subscribe(
                    { view.showComments(it) },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Requests the list through getMiddleChildCommentList2 with the order fixed to OLDEST whatever
     * the current sort is, still sending the current parentRating, and never touches
     * pageInfo.loaded.
     */
    private fun fetchCommentListPrev(subQuery: Long) {
        addDisposable {
            interactor.getMiddleChildCommentList2(
                    objectType,
                    newsId,
                    subQuery,
                    CommentSort.OLDEST,
                    parentRating,
                    userAuthorized
                ).map {
                    pageInfo = it.first
                    return@map it.second
                }.applySchedulersSingle()
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .attachSingleErrorHandler(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(
                    { view.showComments(it) },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Resets paging and switches to NEWEST before requesting the list for inputId from offset 0;
     * the result goes to showCommentList, unlike the paged loads that use showComments.
     */
    private fun loadMiddleComments(inputId: String) {
        resetPagination()
        sort = CommentSort.NEWEST
        addDisposable {
            interactor.paginateCommentList(
                    objectType,
                    newsId,
                    inputId,
                    0,
                    sort,
                    parentRating,
                    userAuthorized
                ).map {
                    pageInfo = it.first
                    return@map it.second
                }.applySchedulersSingle()
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .attachSingleErrorHandler(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(
                    { view.showCommentList(it) },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * The parameters shadow the constructor fields of the same names, so this request uses the
     * caller's objectType, newsId and sort rather than the stored ones.
     */
    override fun getChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        sort: CommentSort
    ) {
        addDisposable {
            interactor.getChildCommentList(objectType, newsId, threadId, sort)
                .map {
                    pageInfo = it.first
                    return@map it.second
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Stores threadId as replyCommentId when the request starts, so a following
                    // likeComment posts into this thread.
                    cancelComment(threadId)
                    view.showError(false)
                    view.showProgress(true)
                }
                .attachSingleErrorHandler(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(
                    { view.showChildCommentList(it) },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Only stores the id; no request is made.
     */
    override fun loadComment(threadId: String) {
        this.threadId = threadId
    }

    /**
     * A null comment from the repository is ignored, and on error the view gets the text back with
     * the last flag false.
     */
    override fun getCommentPresenter(objectType: ObjectType, newsId: String, text: String) {
        addDisposable {
            interactor.getComment(objectType, newsId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showEditProgress(true); view.showSendError(false) }
                .doOnTerminate { view.showEditProgress(false) }
                .attachSingleErrorHandler(view)
                .subscribe(
                    { comment -> comment?.let { view.showNewComment(it) } },
                    {
                        it.reportError()
                        view.showSendError(true, it, text, false)
                    }
                )
        }
    }

    /**
     * Only records the text that sendComment later compares against.
     */
    override fun deleteComment2(text: String) {
        this.editableText = text
    }

    override fun loadMoreComments(subQuery: Long) {
        // paginate
        fetchCommentListPrev(subQuery)
    }

    /**
     * The view's delete-error state is cleared on subscribe and set with the error on failure,
     * both times with the same object type, news id and comment id; a null result is ignored.
     */
    override fun openComment(objectType: ObjectType, newsId: String, commentId: String) {
        addDisposable {
            interactor.getCommentDetails(objectType, newsId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.onDeleteCommentError(false, objectType, newsId, commentId)
                }
                .attachSingleErrorHandler(view)
                .subscribe(
                    { comment -> comment?.let { view.showComment(it) } },
                    {
                        it.reportError()
                        view.onDeleteCommentError(true, objectType, newsId, commentId, it)
                    }
                )
        }
    }

    /**
     * loadMiddleComments repeats the reset and the NEWEST sort, so the end state matches calling
     * it directly.
     */
    override fun editComment(inputId: String) {
        resetPagination()
        sort = CommentSort.NEWEST
        loadMiddleComments(inputId)
    }

    /**
     * Uses the passed threadId and sort, not the stored ones; messageId and isReply go back to
     * showMessageComments together with the result.
     */
    override fun getMiddleChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        messageId: String,
        isReply: Boolean,
        sort: CommentSort
    ) {
        addDisposable {
            interactor.getCommentList2(objectType, newsId, threadId, messageId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .doOnTerminate { view.showProgress(false) }
                .attachSingleErrorHandler(view)
                .subscribe(
                    { view.showMessageComments(messageId, it, isReply) },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Stores threadId as editableCommentId, the id that sendComment passes to createComment2.
     */
    override fun replyToComment(threadId: String) {
        this.editableCommentId = threadId
    }

    fun getEditableCommentId(): String = editableCommentId

    fun getEditableText(): String = editableText

    fun getReplyCommentId(): String? = replyCommentId

    /**
     * Starts again from the first page and leaves the current sort unchanged.
     */
    override fun refreshComments() {
        resetPagination()
        loadCommentList(0)
    }

    fun getThreadId(): String? = threadId

    /**
     * Sends the edit for editableCommentId; a non-null result is shown through showEditedComment.
     */
    override fun sendComment(objectType: ObjectType, newsId: String, text: String) {
        // skip the request when the edited text is unchanged
        if (text != editableText) {
            addDisposable {
                interactor.createComment2(
                        objectType,
                        newsId,
                        editableCommentId,
                        text
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.showEditProgress(true)
                        view.onEditCommentError(false)
                    }
                    .doOnTerminate { view.showEditProgress(false) }
                    .attachSingleErrorHandler(view)
                    .subscribe(
                        { newComment -> newComment?.let { view.showEditedComment(it) } },
                        {
                            it.reportError()
                            view.onEditCommentError(true, it)
                        }
                    )
            }
        }
    }

    /**
     * A null argument clears the reply target that likeComment sends.
     */
    override fun cancelComment(threadId: String?) {
        replyCommentId = threadId
    }

    /**
     * Loads the next top-level page only when pageInfo exists, reports hasNextPage, has a
     * non-empty endCursor and is not in flight; otherwise the call does nothing.
     */
    override fun loadPage(subQuery: Long, rating: Int) {
        pageInfo?.let {
            if (it.hasNextPage && it.endCursor.isNotEmpty() && !it.loaded) {
                parentEndCursor = it.endCursor
                // the rating cursor is only used for the "best" sort
                parentRating = if (sort != CommentSort.BEST) -1 else rating
                // For example, with sort NEWEST and rating 57 the request carries -1, while with
                // BEST it carries 57, each together with the stored end cursor.
                loadCommentList(subQuery)
            }
        }
    }

    /**
     * Posts text as a child comment under replyCommentId, the value last stored by cancelComment
     * or by getChildCommentList.
     */
    override fun likeComment(objectType: ObjectType, newsId: String, text: String) {
        addDisposable {
            interactor.getChildComment(
                    objectType,
                    newsId,
                    text,
                    this.replyCommentId
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showEditProgress(true); view.showSendError(false) }
                .doOnTerminate { view.showEditProgress(false) }
                .attachSingleErrorHandler(view)
                .subscribe(
                    { comment -> comment?.let { view.showChildComment(it) } },
                    {
                        it.reportError()
                        // The last argument is true only when loadComment has stored a non-empty
                        // thread id.
                        view.showSendError(true, it, text, this.threadId.isNullOrEmpty().not())
                    }
                )
        }
    }

    /**
     * Pages a thread's child list from the current pageInfo.endCursor, using the same guard and
     * in-flight flag as loadPage; the result goes to showCommentList.
     */
    override fun paginateNextChildCommentList(
        objectType: ObjectType,
        newsId: String,
        threadId: String,
        sort: CommentSort
    ) {
        pageInfo?.let {
            if (it.hasNextPage && it.endCursor.isNotEmpty() && it.loaded.not()) {
                addDisposable {
                    interactor.getChildCommentList(
                            objectType,
                            newsId,
                            threadId,
                            sort,
                            it.endCursor
                        ).map {
                            // Here it is the repository pair, not the outer PageInfo; the new page
                            // replaces pageInfo, so the next call continues from its cursor.
                            pageInfo = it.first
                            return@map it.second
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            pageInfo?.loaded = true
                            view.showError(false)
                            view.showProgress(true)
                        }
                        .doOnTerminate { pageInfo?.loaded = false; view.showProgress(false) }
                        .attachSingleErrorHandler(view)
                        .subscribe(
                            { view.showCommentList(it) },
                            {
                                it.reportError()
                                view.showError(true, it)
                            }
                        )
                }
            }
        }
    }

    /**
     * Always reloads from the first page, even when inputSort equals the current sort.
     */
    override fun changeSort(inputSort: CommentSort) {
        resetPagination()
        if (inputSort != sort) sort = inputSort
        loadCommentList(0)
    }
}
