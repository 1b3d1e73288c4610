/*
 * Wires a blog post screen to collaborators resolved lazily: a view model whose blogPost and
 * deleteBlogPostResult LiveData feed showBlogPost and showDeleted, plus rate, complaint, comment
 * and session presenters that call back through the listener interfaces this activity implements.
 * onCreate reads the post id, binds the list to BlogPostAdapter and starts the load; each result
 * is flattened by toRows into the adapter's rows. Reaction callbacks patch single rows, while new
 * or edited comments reload the whole post. blogPostId is the shared key for loads, votes,
 * complaints, analytics and the delete result.
 */
package etalon.sports.ru.blogs

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BlogEntity
import app.content.model.BlogPostDetail
import app.content.model2.BlogModel
import app.rate.model.ReactModel
import etalon.sports.ru.LoadState
import etalon.sports.ru.ObjectType
import etalon.sports.ru.Resource
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.blogs.module.getModule
import etalon.sports.ru.blogs.other.showDeleteDialog
import etalon.sports.ru.comment.CommentPresenter
import etalon.sports.ru.comment.CommentView
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.content.TweetCache
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.other.shareNews
import etalon.sports.ru.content.post.NewsDescriptionModel
import etalon.sports.ru.content.post.NewsStatusModel
import etalon.sports.ru.content.post.NewsTagModel
import etalon.sports.ru.extension.normalizeAndEscapeNewlines
import etalon.sports.ru.extension.openUrl
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.module.coreModule as userCoreModule
import etalon.sports.ru.user.module.getModule as userModule
import etalon.sports.ru.user.module.storageModule as userStorageModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction.ReactionAction
import reaction.UserReaction
import zeroview.ZeroViewHolder

/**
 * The blog post screen: loads the post by the "id" extra (BlogPostViewModel, cached in the blogs
 * table) and shows its author row, title, photo, description, body blocks, tags, reactions and top
 * comments through BlogPostAdapter. The author menu edits, deletes (after the delete dialog),
 * reports or bans; reactions, poll votes and complaints go to their presenters.
 */
class BlogPostActivity : BaseActivity(), RateEventListener, ComplaintView2, CommentView, UserProfileView {

    /**
     * Built on first use by the InjectViewModelStore call and cast to BlogPostViewModel; the first
     * use is the observe calls in onCreate.
     */
    private val viewModel: BlogPostViewModel by lazy {
        InjectViewModelStore(this, null, null, InjectOwnerDependency(this), null).invoke() as BlogPostViewModel
    }
    /**
     * Resolved lazily with this activity as its parameter; onDestroy disposes it.
     */
    private val rateView: RateView by lazy(InjectRateDependency(this, null) { parametersOf(this) })
    val complaintHelper: ComplaintView by lazy(InjectComplaintDependency(this, null) { parametersOf(this) })
    /**
     * blogPostId is read when the parameter lambda runs, not when the activity is built, so the
     * value it gets depends on when the presenter is first resolved.
     */
    val commentController: CommentPresenter by lazy(InjectCommentDependency(this, null) { parametersOf(this, ObjectType.BLOGPOST, blogPostId, null) })
    private val router: ScreenIntentFactory by lazy(InjectBaseUiDependency(this, null, null))
    private val userSession: UserAuthorizedPresenter by inject { parametersOf(this) }
    /**
     * The same TweetCache object backs both the save and get references given to the adapter.
     */
    private val tweetCache = TweetCache

    /**
     * Assigned in onCreate before the observers are registered, so showDeleted can use it.
     */
    lateinit var zeroViewHolder: ZeroViewHolder
    var blogPostId: String by TitleChangeObserver("", this)

    /**
     * Looked up on first use, which is in onCreate after super.onCreate.
     */
    private val postList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvBlogPost) }

    /**
     * Maps adapter callbacks to the router, presenters and view model; null urls are dropped, a
     * null reaction becomes UserReaction.NONE, and null poll ids or share urls become empty
     * strings. isModerator returns isAuthorized, and the lambdas with empty bodies ignore their
     * events.
     */
    private val adapter: BlogPostAdapter by lazy {
        BlogPostAdapter(
            linkClickListener = { url -> url?.let { openUrl(it) } },
            tagClickListener = { id, title, type, _ -> startActivity(router.getShareIntent(id, title, type)) },
            onEnterFullScreenListener = { _, _ -> },
            onExitFullScreenListener = NoOpAction,
            childReplyClickListener = {},
            openChildCommentsListener = { _, _ -> },
            clickActionListener = {},
            reportListener = { type, _, commentId -> complaintHelper.requestComplaintDialog(commentId, type) },
            reactionListener = { action, type, objectId, reaction, value ->
                rateView.reactToObject(action, type, objectId, reaction ?: UserReaction.NONE, value)
            },
            onYoutubeStateListener = {},
            saveTweet = SaveTweetReference(tweetCache),
            getTweet = GetTweetReference(tweetCache),
            onPollListener = { pollId, answerId, _ -> viewModel.vote(blogPostId, pollId ?: "", answerId ?: "") },
            onShareListener = { _, title, url -> shareNews(title, url ?: "") },
            onClickImgListener = { url -> url?.let { startActivity(router.getMatchesIntent(it, blogPostId)) } },
            onOpenProfileListener = { userId -> startActivity(router.getVideoIntent(userId)) },
            onClickLinkedImageListener = { url -> openUrl(url) },
            onComplaintBlogPost = { id -> complaintHelper.requestComplaintDialog(id, ComplaintType.BLOGPOST) },
            onRemoveBlogPost = { id -> showDeleteDialog(this, ObjectType.BLOGPOST, id, RemoveItemAction(this, id)) },
            onEditBlogPost = { id -> startActivity(router.getClubIntent(id)) },
            onBanUser = { userId -> startActivity(router.getArticleIntent(userId)) },
            isUserContent = { userId -> userSession.isCurrentUser(userId) },
            isModerator = { userSession.isAuthorized() },
            isModeratorComment = { false },
            onOpenPopupMenuListener = {},
            onClosePopupMenuListener = {},
            onEditComment = {},
            onDeleteComment = {},
            onCopyComment = {},
            onOpenUrl = { url -> openUrl(url) },
            onOpenCommentList = { startActivity(router.getCommentScreenIntent(ObjectType.BLOGPOST, blogPostId)) },
            onCustomAdClick = {},
            onCustomAdView = {},
            fakeUserBanListener = BlockUserReference(complaintHelper),
            fakeUserReportListener = { authorId -> complaintHelper.requestComplaintDialog(authorId, ComplaintType.USER) },
        )
    }

    /**
     * These modules are returned to the base activity as the screen's startup tasks.
     */
    override fun getStartupTasks(): List<Module> =
        listOf(userCoreModule, userStorageModule, getModule(), userModule(), rateModule, rateViewModule, CommentModule2.module, CommentModule2.databaseModule)

    override fun getLayoutRes(): Int = R.layout.activity_blog_post

    /**
     * blogPostId is read on each call, so the reported id is whatever the property holds at that
     * moment.
     */
    override fun getAnalyticsParams(): Map<String, Any> = mapOf("screen" to "blog_post", "id" to blogPostId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // The zero view retries through ReloadAction and logs each notify-us label as
        // ERROR_NOTIFY_US.
        zeroViewHolder = ZeroViewHolder(findViewById(R.id.zeroView), ReloadAction(this)) { label ->
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(label))
        }
        postList.layoutManager = LinearLayoutManager(this)
        postList.adapter = adapter

        // Both observers are bound to this activity's lifecycle and registered before the first
        // load starts.
        viewModel.blogPost.observe(this) { showBlogPost(it) }
        viewModel.deleteBlogPostResult.observe(this) { showDeleted(it) }

        // Set before loadBlogPost, which loads whatever id this is; a missing extra gives an empty
        // id.
        blogPostId = intent.getStringExtra(EXTRA_ID) ?: ""
        userSession.reportUserToCrashlytics()
        loadBlogPost()
    }

    fun loadBlogPost() = viewModel.loadBlogPost(blogPostId)

    /** The presenter of the post's own actions (delete). */
    fun getPresenter(): BlogPostViewModel = viewModel

    /** A new post id: the screen is logged for it. */
    fun showNotice(id: String) = trackScreenView()

    private fun showBlogPost(result: Resource<BlogEntity?>?) {
        // A null emission is ignored.
        result ?: return
        // The spinner shows only while loading with no data yet; for example LOADING with a cached
        // post hides it and the current rows stay.
        findViewById<ProgressBar>(R.id.progress).isVisible = result.status == LoadState.LOADING && result.data == null
        when (result.status) {
            // Errors are shown only when nothing was loaded; an error that still carries data
            // leaves the current rows untouched.
            LoadState.ERROR -> if (result.data == null) ErrorRetryCallback(result.error ?: Exception(), this, result).onLoadFailed()
            // SUCCESS and EMPTY are handled alike, and both do nothing when data is null.
            LoadState.SUCCESS, LoadState.EMPTY -> result.data?.let {
                ErrorViewHolderCallback(Exception(), this).onLoadSucceeded()
                val post = viewModel.mapBlogPost(it)
                findViewById<Toolbar>(R.id.toolbar).title = post.title
                // Every row is replaced at once from the mapped post.
                adapter.replaceItems(toRows(post))
            }
            else -> Unit
        }
    }

    private fun toRows(post: BlogModel): List<Any> {
        // Rows are built in display order: author info, header, an optional photo, the description
        // if non-empty, body blocks, tags if any, the status row, then comments. A post with no
        // photo, empty description and no tags yields author, header, body, status, comments.
        val rows = mutableListOf<Any>(BlogAuthorInfoModel(post.id, post.published, post.status, post.author), BlogPostHeaderModel(post.title))
        post.photo?.let { rows.add(PhotoLabelModel(it)) }
        if (post.description.isNotEmpty()) rows.add(NewsDescriptionModel(post.description))
        rows.addAll(post.structuredBody)
        if (post.tags.isNotEmpty()) rows.add(NewsTagModel(post.tags))
        rows.add(NewsStatusModel(post.id, ObjectType.BLOGPOST, post.rating, post.title, post.url, post.reaction, post.commentCount))
        rows.addAll(post.comments)
        return rows
    }

    /** A deleted post closes its screen; the "id" result tells the opening list to drop the post. */
    private fun showDeleted(result: Resource<BlogPostDetail?>?) {
        // A null result has a null status and falls to the else branch.
        when (result?.status) {
            LoadState.SUCCESS -> {
                // The result uses EXTRA_ID, the key onCreate reads the post id from.
                setResult(RESULT_OK, android.content.Intent().putExtra(EXTRA_ID, blogPostId))
                finish()
            }
            LoadState.ERROR -> zeroViewHolder.showError(result.error)
            else -> Unit
        }
    }

    /**
     * A post reaction is updated by row position; a comment's by its objectID and position.
     */
    override fun dispatchEvent(reactionAction: ReactionAction, model: ReactModel, userReaction: UserReaction, objectType: ObjectType, position: Int) {
        if (objectType == ObjectType.BLOGPOST) {
            adapter.changeBlogPostReaction(userReaction, position)
        } else {
            adapter.changeCommentReaction(userReaction, model.objectID, position)
        }
    }

    override fun logError(text: String, userReaction: UserReaction, throwable: Throwable, objectType: ObjectType) {
        // On a failed reaction the row is set to userReaction; comments are found by the text
        // argument.
        if (objectType == ObjectType.BLOGPOST) adapter.setBlogPostReaction(userReaction) else adapter.setCommentReaction(userReaction, text)
    }

    override fun showComplaintSent() = Unit

    /** The post, one of its comments (by the comment's id) or its author (USER). */
    override fun showComplaintForm(objectId: String, complaintType: ComplaintType) {
        // Order matters: USER is checked first, so a USER complaint whose objectId equals
        // blogPostId still goes to sendUserComplaint; other complaints on the post itself go to
        // PostMessageAction and the rest to SubmitComplaintAction with both ids.
        val send: (String) -> Unit = when {
            complaintType == ComplaintType.USER -> { text -> complaintHelper.sendUserComplaint(objectId, text.normalizeAndEscapeNewlines()) }
            objectId == blogPostId -> PostMessageAction(this, blogPostId)
            else -> SubmitComplaintAction(this, complaintType, blogPostId, objectId)
        }
        showComplaintDialog(this, complaintType, objectId, send)
    }

    /**
     * New and edited comments both reload the whole post rather than patching a row.
     */
    override fun showNewComment(comment: CommentModel) = viewModel.refreshBlogPost(blogPostId)

    override fun showSendError(show: Boolean, error: Throwable?, text: String?, resend: Boolean) = Unit

    override fun showEditedComment(comment: CommentModel) = viewModel.refreshBlogPost(blogPostId)

    override fun showEditProgress(show: Boolean) = Unit

    override fun onDeleteCommentError(show: Boolean, commentType: ObjectType, objectId: String, siteId: String, error: Throwable?) = Unit

    override fun onDestroy() {
        // rateView is disposed before super.onDestroy runs.
        rateView.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Key of the incoming post id and of the deleted post's result.
         */
        const val EXTRA_ID = "id"
    }
}
