/*
 * Shows a paged list of blog posts for one user, or for the signed-in user when no user id
 * argument is present, inside a parent screen that can refresh with it. A presenter loads pages
 * and calls back through the view methods (showItems, appendItems, showProgress, showError,
 * setEmptyState), which all act on one adapter. The adapter's callbacks send taps to navigation,
 * analytics, complaints, deletion and reactions. Reaction results return through dispatchEvent or
 * logError, and deletion results arrive as LiveData observed in onViewCreated, which remove rows
 * by id. The zero-state and footer holders read viewBinding, so they are created in onViewCreated
 * before the first page is requested.
 */
package etalon.sports.ru.user.ui.blogposts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import app.rate.model.ReactModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.callback.ErrorCallback
import reaction.analytics.buildReactionEvent
import reaction.analytics.addReactionContentError
import etalon.sports.ru.LoadState
import etalon.sports.ru.ObjectType
import etalon.sports.ru.Resource
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.auth.ui.other.isLoggedIn
import etalon.sports.ru.auth.ui.other.startAuthForResult
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.blogs.BlogPostViewModel
import etalon.sports.ru.blogs.module.getModule as blogsModule
import etalon.sports.ru.blogs.other.showDeleteDialog
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.comment.other.trackCommentsOpen
import etalon.sports.ru.extension.openUrl
import etalon.sports.ru.complaint.ComplaintStrings
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.content.other.shareNews
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.extension.normalizeAndEscapeNewlines
import etalon.sports.ru.extension.showError
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.model.ModeratorEventType
import etalon.sports.ru.user.module.coreModule as userCoreModule
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.module.storageModule as userStorageModule
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.Refreshable
import etalon.sports.ru.user.module.getModule as authorizedUserModule
import etalon.sports.ru.user.ui.blogposts.module.blogPostsModule
import resources.AppConstants
import resources.AppImageResources
import resources.ColorIds
import app.ui.bindings.BlogListBinding
import zeroview.ZeroViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.content.model.BlogPostDetail
import app.content.model2.BlogModel
import reaction.ReactionAction
import reaction.UserReaction

class BlogPostListFragment : BaseFragment(), BlogPostsView, UserProfileView,
    ComplaintView2, RateEventListener {

    /**
     * The binding is only usable while the fragment has a view. Callbacks that touch it after the
     * view is destroyed would fail.
     */
    private val viewBinding by viewBinding(BlogListBinding::bind)
    private val navigator: ScreenIntentFactory by inject()
    /**
     * Read once. It is null when the fragment was built without newInstance, and that null is what
     * marks the list as the signed-in user's own.
     */
    private val userId: String? by lazy { arguments?.getString(ARG_USER_ID) }
    private val blogsViewModel: BlogPostViewModel by viewModel()
    /**
     * parametersOf(this) hands the fragment to the injected object as the view it calls back into.
     */
    private val complaintViewModel: ComplaintView by inject { parametersOf(this) }
    /**
     * Resolving the presenter reads userId, so arguments must already be set when the presenter is
     * first used.
     */
    private val postsPresenter: UserBlogPostsPresenter by inject { parametersOf(userId, this) }
    /**
     * Made in onViewCreated, for each view the fragment gets, because they read viewBinding. The
     * own profile uses its own zero container.
     */
    private lateinit var zeroStateController: ZeroViewHolder
    /**
     * Footer holder used for errors while the list is empty. Its retry callback reloads the first
     * page.
     */
    private lateinit var loadMoreController: ZeroViewHolder
    /**
     * Filled by showUser. While it is null, openEditorBlogPost sends the user to sign-in and
     * hasModeratorRole returns false.
     */
    private var userModel: UserAuthorizedModel? = null

    private val userViewModel: UserAuthorizedPresenter by inject { parametersOf(this) }
    private val rateViewModel: RateView by inject { parametersOf(this) }
    /**
     * Set in onAttach. It is null when the parent is not Refreshable, and then pull-to-refresh
     * reloads only this list.
     */
    private var profileFragment: Refreshable? = null

    /**
     * Koin modules loaded for this screen. Each inject and viewModel delegate above resolves from
     * one of them.
     */
    override fun getStartupTasks(): List<Module> = listOf(
        blogPostsModule,
        blogsModule(),
        CommentModule2.databaseModule,
        CommentModule2.module,
        userStorageModule,
        authorizedUserModule(),
        userModule,
        userCoreModule,
        rateViewModule,
        rateModule,
    )

    override fun getLayoutRes(): Int = R.layout.fragment_user_blog_post_list

    /**
     * Registered as a property initializer, so registration happens during construction, as the
     * Activity Result API requires. Any returned intent goes to tryToDeleteBlogPost.
     */
    private val editorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        tryToDeleteBlogPost(result.data)
    }

    /**
     * Built lazily, on first access from the view callbacks or onViewCreated. The lambdas are
     * positional, so their order must follow the adapter's constructor, and the empty ones are
     * no-op handlers.
     */
    private val userBlogPostListAdapter: BlogPostsAdapter by lazy {
        BlogPostsAdapter(
            postsPresenter::loadPage,
            { },
            { },
            ::openBlogPost,
            { objectType, newsId, commentPath ->
                trackCommentsOpen(commentPath)
                // The comment path is tracked first, then the comment screen for the object opens.
                openObjectScreen(objectType, newsId)
            },
            { typeAction, type, objectId, userReaction, position ->
                rateViewModel.reactToObject(typeAction, type, objectId, userReaction, position)
            },
            { _, _, _, _ -> },
            { id, title, url ->
                trackEvent(AnalyticsEvent.SHARE_NEWS.singleParam(id))
                shareNews(title, url)
            },
            { blogPostId ->
                if (!isLoggedIn(preferences)) {
                    // Without a session the sign-in flow opens instead of the complaint dialog.
                    startAuthForResult(viewBinding.root, true)
                } else {
                    showComplaintDialog(requireContext(), ComplaintType.BLOGPOST, blogPostId) { message ->
                        complaintViewModel.sendBlogPostComplaint(blogPostId, message.normalizeAndEscapeNewlines())
                    }
                }
            },
            { blogPostId ->
                showDeleteDialog(requireContext(), ObjectType.BLOGPOST, blogPostId) {
                    // Runs only after the user confirms the dialog. The outcome arrives through
                    // deleteBlogPostResult, which renderState handles.
                    blogsViewModel.deleteBlogPost(blogPostId)
                }
            },
            { postId ->
                postsPresenter.setCookies(postId)
                // A null post id is tracked as an empty string.
                trackEvent(AnalyticsEvent.TO_POST_EDITOR_EDIT.singleParam(postId.orEmpty()))
            },
            { authorId -> startActivity(navigator.getArticleIntent(authorId)) },
            { isAuthorizedUser() },
            { hasModeratorRole() },
            { blogPostId -> trackEvent(AnalyticsEvent.POST_OPEN_MENU.singleParam(blogPostId)) },
            { blogPostId -> trackEvent(AnalyticsEvent.POST_CANCEL_MENU.singleParam(blogPostId)) },
            ::openEditorBlogPost,
            complaintViewModel::blockUser,
            { authorId -> complaintViewModel.requestComplaintDialog(authorId, ComplaintType.USER) }
        )
    }

    override fun showItems(items: MutableList<Any>) {
        // Replaces the whole list. The zero state is then recomputed from the new item count.
        userBlogPostListAdapter.items = items
        setEmptyState(true)
    }

    override fun appendItems(items: List<Any>) {
        // Copies into a new list so the adapter gets a fresh reference. For example, 10 current
        // items plus a page of 10 gives a 20-item list.
        userBlogPostListAdapter.items = userBlogPostListAdapter.items.toMutableList().apply { addAll(items) }
    }

    override fun showProgress(show: Boolean) {
        userBlogPostListAdapter.setProgressVisible(show)
        // The progress row stands for more pages: a short (last) page stops the paging on bind.
        userBlogPostListAdapter.setHasMore(show)
    }

    override fun setRefreshing(show: Boolean) {
        with(viewBinding) {
            // While the pull-to-refresh spinner is active, the row progress and the full-screen
            // bar are left untouched.
            if (!refreshLayout.isRefreshing) {
                if (userBlogPostListAdapter.items.isNotEmpty()) {
                    // With items present, the progress row is toggled through the RecyclerView's
                    // message queue rather than inline.
                    recyclerView.post { setRefreshingInternal(show) }
                } else {
                    progressBar.isVisible = show
                }
            }
            // Only a hide request stops the spinner, so a refresh ends when loading reports done.
            if (show.not()) refreshLayout.isRefreshing = show
        }
    }

    override fun setEmptyState(show: Boolean) {
        // Skipped during pull-to-refresh, so the zero view does not flash over the old list.
        if (viewBinding.refreshLayout.isRefreshing) return

        // && binds tighter than ||. Any empty list shows the zero state, and the own list also
        // shows it with a single item: size 1 shows it, size 2 hides it.
        if (show && (userBlogPostListAdapter.items.isEmpty() || isAuthorizedUser() && userBlogPostListAdapter.items.size <= 1)) {
            zeroStateController.show()
        } else {
            zeroStateController.hide()
        }
    }

    override fun showError(show: Boolean, e: Throwable?) {
        if (viewBinding.refreshLayout.isRefreshing) return

        // With items present, the error appears as an adapter row. An empty list uses the footer
        // holder instead.
        if (userBlogPostListAdapter.items.isNotEmpty()) {
            showBlogPostsError(show, e)
        } else {
            showListError(show, e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        profileFragment = parentFragment as? Refreshable
    }

    override fun onDestroy() {
        // Released in onDestroy, not onDestroyView, so these objects live across view re-creation
        // of the same fragment.
        complaintViewModel.dispose()
        postsPresenter.dispose()
        rateViewModel.dispose()
        userViewModel.dispose()
        super.onDestroy()
    }

    override fun dispatchEvent(
        typeAction: ReactionAction,
        react: ReactModel,
        userReaction: UserReaction,
        type: ObjectType,
        position: Int
    ) {
        // The row at position is updated first, then the reaction is tracked with the "content"
        // source.
        setReactionWithCount(react, userReaction, position)
        trackEvent(buildReactionEvent(typeAction, react, "content"))
    }

    override fun logError(
        messageId: String,
        userReaction: UserReaction,
        e: Throwable,
        type: ObjectType
    ) {
        // Puts the row back to the given reaction for that id, then reports the failure.
        resetReaction(messageId, userReaction)
        addReactionContentError(userReaction, requireContext(), e)
        // The three callbacks handle a server error with its text, a network error, and a case
        // that needs sign-in, which opens auth.
        requireContext().showError(
            e,
            { text -> trackEvent(AnalyticsEvent.ERROR_SERVER.singleParam(text)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.defaultParams()) },
            { openAuth() }
        )
    }

    override fun showUser(user: UserAuthorizedModel?) {
        userModel = user
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, together with the screen-view event.
        userViewModel.reportUserToCrashlytics()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The own list anchors its zero view in the app bar, while another user's list uses the
        // header.
        zeroStateController = ZeroViewHolder(
            if (isAuthorizedUser()) viewBinding.appBar.root else viewBinding.header.root,
            { },
            { },
        )
        loadMoreController = ZeroViewHolder(
            viewBinding.footer.root,
            { loadFirstPage() },
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text)) }
        )
        with(viewBinding) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = userBlogPostListAdapter
            // Default item animations are off. Removals animate through
            // TransitionManager.beginDelayedTransition instead.
            recyclerView.itemAnimator = null

            refreshLayout.setOnRefreshListener {
                // The parent refreshes first, then the list restarts from page one.
                profileFragment?.refresh()
                loadFirstPage()
            }

            refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.REFRESH_COLOR
                )
            )

            // Tied to viewLifecycleOwner, so the observer is dropped with the view. Inside with,
            // this is the binding passed to renderState.
            blogsViewModel.deleteBlogPostResult.observe(viewLifecycleOwner) {
                renderState(this, this@BlogPostListFragment, it)
            }
        }

        // Runs each time a view is created, so a re-created view starts again from page one.
        loadFirstPage()
    }

    override fun showComplaintSent() {
        // The presenter calls this when a complaint was sent; with no one signed in its form is not
        // offered and the sign-in screen opens (handleServerError).
        if (isLoggedIn(preferences)) closeComplaint() else startActivity(navigator.getFeedIntent())
    }

    fun openLink(link: String?) {
        // A null link is ignored.
        link?.let { requireContext().openUrl(it) }
    }

    override fun showComplaintForm(objectId: String, complaintType: ComplaintType) {
        // The dialog always uses ComplaintType.USER, whatever complaintType is passed in.
        showComplaintDialog(requireContext(), ComplaintType.USER, objectId) {
            complaintViewModel.sendUserComplaint(objectId, it.normalizeAndEscapeNewlines())
        }
    }

    override fun showComplaintError(complaintId: String, reason: String) {
        // The retry action resends the same reason for the same id as a blog-post complaint.
        showMessage(AppConstants.COMPLAINT_ERROR, AppImageResources.COMPLAINT_ICON, AppConstants.RETRY) {
            complaintViewModel.sendBlogPostComplaint(complaintId, reason)
        }
    }

    override fun closeComplaint() {
        showMessage(ComplaintStrings.complaintSent, AppImageResources.SENT_ICON)
    }

    override fun showPoll(sessionToken: String, lang: String, team: String, value: String?) {
        startActivity(navigator.getProfileIntent(sessionToken, lang, team, value))
    }

    /** Opens the post editor: a new post for null, else the post with this id. */
    override fun showMessage(message: String?) = startActivity(navigator.getPlayerIntent(message))

    override fun trackEvent(event: Map<String, Any>) {
        // Every event is sent together with the screen's route parameters.
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        // The own list reports PROFILE_POSTS. Another user's list reports the PROFILE_USER_TAB
        // path built from "posts" and that user's id.
        return if (isAuthorizedUser())
            DeepLinkRoute.PROFILE_POSTS.buildDefaultPath()
        else DeepLinkRoute.PROFILE_USER_TAB.buildPathWithId("posts", userId.orEmpty())
    }

    // Without a user id the list belongs to the signed-in user
    private fun isAuthorizedUser() = (userId == null)

    /**
     * The single entry point for the initial load, pull-to-refresh and the footer retry.
     */
    private fun loadFirstPage() {
        postsPresenter.loadFirstPage()
    }

    private fun openAuth() {
        startAuthForResult(viewBinding.root, true)
    }

    private fun openEditorBlogPost() {
        // "try_new" is tracked on every tap. "non_auth" is added when no user model has arrived
        // yet.
        val event = AnalyticsEvent.TO_POST_EDITOR_CREATE
        trackEvent(event.singleParam("try_new"))
        if (userModel != null) {
            postsPresenter.setCookies()
        } else {
            trackEvent(event.singleParam("non_auth"))
            startAuthForResult(viewBinding.root, true)
        }
    }

    private fun openBlogPost(blogPost: BlogModel) {
        trackEvent(AnalyticsEvent.CLICK_COMMENTS_PROFILE.pairParams("post", blogPost.id))
        // Started through editorLauncher, so a result carrying an "id" extra removes that post
        // from the list.
        editorLauncher.launch(navigator.getPersonIntent(blogPost.id))
    }

    private fun openObjectScreen(type: ObjectType, objectId: String) {
        val intent = navigator.getCommentScreenIntent(type, objectId)
        startActivity(intent)
    }

    private fun tryToDeleteBlogPost(intent: Intent?) {
        // A missing intent or missing "id" extra leaves the list unchanged.
        intent?.getStringExtra("id")?.let { id ->
            TransitionManager.beginDelayedTransition(viewBinding.recyclerView)
            userBlogPostListAdapter.removeBlogPost(id)
        }
    }

    private fun hasModeratorRole(): Boolean {
        // True only when some role id equals the MODERATOR_NEWS value. Null roles or a null model
        // give false.
        return userModel?.roles?.find { it.id == ModeratorEventType.MODERATOR_NEWS.value } != null
    }

    private fun showBlogPostsError(show: Boolean, error: Throwable?) {
        userBlogPostListAdapter.setErrorVisible(show, error)
    }

    // Error state shown while the list has no items
    private fun showListError(show: Boolean, e: Throwable?) {
        // A show request with a null error changes nothing. Only show = false hides the footer.
        if (show) {
            if (e != null) {
                // Only a network error acts in this pass, and it shows the network error view.
                e.handleError(object : ErrorCallback {
                    override fun onNetworkError() {
                        loadMoreController.showNetworkError()
                    }

                    override fun onServerError() {
                        e.message
                    }

                    override fun onOtherError() {}
                })
            }
            if (e != null) {
                // Only a server error acts in this pass, and it passes the throwable to the
                // footer.
                e.handleError(object : ErrorCallback {
                    override fun onServerError() {
                        e.message
                        loadMoreController.showError(e)
                    }

                    override fun onOtherError() {}

                    override fun onNetworkError() {}
                })
            }
        } else {
            loadMoreController.hide()
        }
    }

    private fun showMessage(
        textRes: Int,
        iconRes: Int,
        actionTextRes: Int? = null,
        action: () -> Unit = {}
    ) {
        // The snackbar is attached to the root view, and the action runs only if actionTextRes is
        // given.
        viewBinding.root.showSnackbar(textRes, iconRes, actionTextRes, action)
    }

    private fun setReactionWithCount(react: ReactModel, userReaction: UserReaction, position: Int) {
        // The row is located by react.objectID together with the adapter position.
        userBlogPostListAdapter.setReactionWithCount(userReaction, react.objectID, position)
    }

    private fun resetReaction(messageId: String, userReaction: UserReaction) {
        // The row is matched by id alone, because no position reaches logError.
        userBlogPostListAdapter.setReaction(userReaction, messageId)
    }

    private fun setRefreshingInternal(show: Boolean) = userBlogPostListAdapter.setProgressVisible(show)

    /**
     * Receives the binding and the fragment explicitly, and reaches the adapter through the
     * fragment.
     */
    private fun renderState(binding: BlogListBinding, fragment: BlogPostListFragment, resource: Resource<BlogPostDetail?>) {
        when (resource.status) {
            LoadState.SUCCESS -> {
                binding.progressBlock.isVisible = false
                // A success without data or without an id only hides the progress block.
                val blogPost = resource.data ?: return
                val postId = blogPost.id ?: return
                TransitionManager.beginDelayedTransition(binding.recyclerView)
                fragment.userBlogPostListAdapter.removeBlogPost(postId)
            }

            LoadState.ERROR -> {
                binding.progressBlock.isVisible = false
                val message = AppConstants.ERROR_MESSAGE
                // If the fragment is already detached, the toast is skipped.
                val context = fragment.context ?: return
                context.makeToast(message, Toast.LENGTH_SHORT).show()
            }

            // The progress block covers the list only while a deletion is in flight.
            LoadState.LOADING -> binding.progressBlock.isVisible = true
            LoadState.EMPTY -> binding.progressBlock.isVisible = false
            else -> Unit
        }
    }

    companion object {
        private const val ARG_USER_ID = "user_id"

        /**
         * The argument always holds a non-null id here, so instances built this way always show
         * another user's list.
         */
        fun newInstance(userId: String): BlogPostListFragment {
            return BlogPostListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                }
            }
        }
    }
}
