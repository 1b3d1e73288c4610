/*
 * Shows one article as a single RecyclerView list. onCreate wires the toolbar, empty-state holder,
 * list and comment form, observes the view model's article and vote results, and then requests the
 * article for the intent's id. A successful article result becomes an ordered list of row models
 * that replaces the adapter's items, while a vote result patches only the poll row holding the
 * voted option. Reaction callbacks update rows in place, and comment callbacks reload the whole
 * article. newsId is shared state that listeners, the comment presenter and analytics read when
 * they run.
 */
package etalon.sports.ru.news.post

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.model.NewsEntity
import app.content.model.PollOptionEntity
import app.content.model2.NewsItem
import app.content.model2.PollModel
import app.content.model2.VoteInfoModel
import app.rate.model.ReactModel
import etalon.sports.ru.LoadState
import etalon.sports.ru.ObjectType
import etalon.sports.ru.Resource
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.comment.CommentPresenter
import etalon.sports.ru.comment.CommentView
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.content.TweetCache
import etalon.sports.ru.content.bigdata.BigDataPresenter
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.other.shareNews
import etalon.sports.ru.content.post.NewsDescriptionModel
import etalon.sports.ru.content.post.NewsHeaderModel
import etalon.sports.ru.content.post.NewsInfoModel
import etalon.sports.ru.content.post.NewsStatusModel
import etalon.sports.ru.content.post.NewsTagModel
import etalon.sports.ru.extension.openUrl
import etalon.sports.ru.news.NewsViewModel
import etalon.sports.ru.news.R
import etalon.sports.ru.news.module.newsModule
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.module.coreModule as userCoreModule
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction.ReactionAction
import reaction.UserReaction
import zeroview.ZeroViewHolder

/**
 * The news article screen: loads the article by the "id" extra (NewsViewModel, cached in the news
 * table), shows its header, photo, description, body blocks, source, tags, reactions and top
 * comments through FormationModel, and sends votes, reactions, complaints and comments.
 */
class NewsActivity : BaseActivity(), RateEventListener, ComplaintView2, CommentView {

    private val newsViewModel: NewsViewModel by lazy(NewsViewModelProvider(this, null, null, ActivityScopedProvider(this), null))
    private val rateView: RateView by lazy(RateInjector(this, null) { parametersOf(this) })
    val complaintView: ComplaintView by lazy(ComplaintInjector(this, null) { parametersOf(this) })
    /**
     * The presenter's parameters are evaluated on first access, so it takes whatever newsId holds
     * then; it must not be touched before onCreate sets the id.
     */
    val commentPresenter: CommentPresenter by lazy(CommentInjector(this, null) { parametersOf(this, ObjectType.NEWS, newsId, null) })
    private val bigDataPresenter: BigDataPresenter by lazy(BigDataInjector(this, null, null))
    private val router: etalon.sports.ru.base.ui.ScreenIntentFactory by lazy(UiInjector(this, null, null))
    /**
     * The save and get references handed to the adapter both wrap this one object.
     */
    private val tweetCache = TweetCache

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var zeroViewHolder: ZeroViewHolder
    var newsId: String by NewsIdProperty(null, "", this)

    private val newsList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvNews) }

    /**
     * Many listeners are no-ops here. A poll answer votes with the current newsId, and the result
     * returns through getVoteResult to showVote. A reaction goes to rateView, with a null reaction
     * sent as UserReaction.NONE. A report passes the comment id to the complaint request.
     * Comment-list, image and tag clicks start screens built by router.
     */
    private val adapter: FormationModel by lazy {
        FormationModel(
            linkClickListener = { url -> url?.let { openUrl(it) } },
            tagClickListener = { id, title, type, _ -> startActivity(router.getShareIntent(id, title, type)) },
            onEnterFullScreenListener = { _, _ -> },
            onExitFullScreenListener = EmptyAction,
            childReplyClickListener = {},
            openChildCommentsListener = { _, _ -> },
            clickActionListener = {},
            reportListener = { type, _, commentId -> complaintView.requestComplaintDialog(commentId, type) },
            reactionListener = { action, type, objectId, reaction, value ->
                rateView.reactToObject(action, type, objectId, reaction ?: UserReaction.NONE, value)
            },
            onYoutubeStateListener = {},
            saveTweet = SaveTweetReference(tweetCache),
            getTweet = GetTweetReference(tweetCache),
            onPollListener = { pollId, answerId, _ -> newsViewModel.vote(newsId, pollId, answerId) },
            onShareListener = { _, title, url -> shareNews(title, url) },
            onClickImgListener = { url -> url?.let { startActivity(router.getMatchesIntent(it, newsId)) } },
            onOpenProfileListener = {},
            onClickLinkedImageListener = { url -> openUrl(url) },
            isModerator = { false },
            onBanUser = {},
            onEditComment = {},
            onDeleteComment = {},
            onCopyComment = {},
            onOpenCommentPopupMenuListener = {},
            onCloseCommentPopupMenuListener = {},
            isUserContent = { false },
            isModeratorComment = { false },
            onOpenUrl = { url -> openUrl(url) },
            onSendQuestionNews = { text -> NewsCommentAction(text, this).invoke() },
            onAnalyticEvent = { event -> trackEvent(event) },
            onOpenCommentList = { startActivity(router.getCommentScreenIntent(ObjectType.NEWS, newsId)) },
            onShowFullArticle = {},
            onCustomAdClick = {},
            onCustomAdView = {},
        )
    }

    override fun getStartupTasks(): List<Module> =
        listOf(userCoreModule, newsModule, rateModule, rateViewModule, CommentModule2.module, CommentModule2.databaseModule)

    override fun getLayoutRes(): Int = R.layout.activity_news

    /**
     * newsId is read at call time, so the value is whatever the id holds when analytics asks.
     */
    override fun getAnalyticsParams(): Map<String, Any> = mapOf("screen" to "news", "id" to newsId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // ReloadAction gets this activity; the lambda reports the given label as an
        // ERROR_NOTIFY_US analytics event.
        zeroViewHolder = ZeroViewHolder(findViewById(R.id.zeroView), ReloadAction(this)) { label ->
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(label))
        }
        newsList.layoutManager = LinearLayoutManager(this)
        newsList.adapter = adapter

        val form = ViewByIdProvider(R.id.commentForm).invoke(this) as databinding.FormBinding
        // Submit starts disabled; the watcher passes every text change to TextChangeEnabler, which
        // holds the form and so can change the button.
        form.submitButton.isEnabled = false
        form.inputText.addTextChangedListener(object : android.text.TextWatcher {
            private val enabler = TextChangeEnabler(form)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = enabler(s, start, before, count)
            override fun afterTextChanged(s: android.text.Editable?) = Unit
        })
        form.submitButton.setOnClickListener {
            // The text is read and sent before the field is cleared; the same NewsCommentAction
            // also serves the adapter's question field.
            NewsCommentAction(form.inputText.text.toString(), this).invoke()
            form.inputText.text.clear()
        }

        newsViewModel.getNewsResult().observe(this) { showNews(it) }
        newsViewModel.getVoteResult().observe(this) { showVote(it) }

        // A missing extra becomes an empty id, and the request is still made with it. The id must
        // be set before the lazy comment presenter or any adapter listener reads it.
        newsId = intent.getStringExtra(EXTRA_ID) ?: ""
        newsViewModel.requestNews(newsId)
    }

    /**
     * Asks the view model to reload the same article; the new result arrives through the observer,
     * and showNews rebuilds every row, comments included.
     */
    fun refresh() {
        newsViewModel.refreshNews(newsId)
    }

    /** The first time an article id is set: the recommender learns that it was opened. */
    fun onTopCommentsShown(id: String) {
        bigDataPresenter.postMachineLearning(id, ObjectType.NEWS)
    }

    /**
     * Null results are skipped. The spinner shows only while loading with nothing to display, so
     * LOADING with a cached article keeps the old rows and no spinner. An error is reported only
     * when there is no data, falling back to a plain Exception when the result carries none.
     * SUCCESS or EMPTY with data sets the title and replaces all rows; with null data nothing
     * changes.
     */
    private fun showNews(result: Resource<NewsEntity?>?) {
        result ?: return
        findViewById<ProgressBar>(R.id.progress).isVisible = result.status == LoadState.LOADING && result.data == null
        when (result.status) {
            LoadState.ERROR -> if (result.data == null) ErrorResultCallback(result.error ?: Exception(), this, result).onLoadFailed()
            LoadState.SUCCESS, LoadState.EMPTY -> result.data?.let {
                ErrorCallback(Exception(), this).onLoadSucceeded()
                val news = newsViewModel.toNewsItem(it)
                findViewById<Toolbar>(R.id.toolbar).title = news.title
                adapter.replaceItems(toRows(news))
            }
            else -> Unit
        }
    }

    private fun toRows(news: NewsItem): List<Any> {
        // Rows are in display order: header, optional photo, optional description, body blocks,
        // source, optional tags, status bar, then comments.
        val rows = mutableListOf<Any>(NewsHeaderModel(news.title, news.gmtDate))
        // The intent's photo wins when its photo url is set; otherwise the article's cover photo,
        // if any, is wrapped, and with neither no photo row is added. Example: an extra whose
        // photo url is null plus an article with a cover gives the cover row.
        val photo = intent.getParcelableExtra<PhotoLabelModel>(EXTRA_PHOTO)?.takeIf { it.photo?.url != null } ?: news.coverPhoto?.let { PhotoLabelModel(it) }
        photo?.let { rows.add(it) }
        if (news.description.isNotEmpty()) rows.add(NewsDescriptionModel(news.description))
        rows.addAll(news.body)
        rows.add(NewsInfoModel(news.source))
        if (news.tags.isNotEmpty()) rows.add(NewsTagModel(news.tags))
        rows.add(NewsStatusModel(news.id, ObjectType.NEWS, news.likesCount, news.title, news.url, news.userReaction, news.commentsCount))
        rows.addAll(news.comments)
        return rows
    }

    /** A vote answers with the option's new counts; the poll that holds it shows them. */
    private fun showVote(result: Resource<PollOptionEntity?>?) {
        // Only a successful result with data is used; loading, errors and null data are ignored.
        val option = result?.data?.takeIf { result.status == LoadState.SUCCESS } ?: return
        val model = newsViewModel.toPollOption(option)
        // Only the first poll containing the option id changes. Example: for a poll with options a
        // and b and a result for b, a copy is built whose list holds a and the new b, with
        // voteInfo made from the new b. That copy is diffed against the old poll. If no poll holds
        // the id, nothing changes.
        adapter.items.filterIsInstance<PollModel>().firstOrNull { poll -> poll.optionList.any { it.id == model.id } }?.let { poll ->
            val options = poll.optionList.map { if (it.id == model.id) model else it }
            adapter.replaceItemAndDiff(poll.copy(optionList = options, voteInfo = VoteInfoModel(model)), poll)
        }
    }

    /**
     * The article's own reaction is updated by position; any other object type is treated as a
     * comment and matched by model.objectID.
     */
    override fun dispatchEvent(reactionAction: ReactionAction, model: ReactModel, userReaction: UserReaction, objectType: ObjectType, position: Int) {
        if (objectType == ObjectType.NEWS) {
            adapter.updateFirstReactionItems(userReaction, position)
        } else {
            adapter.updateCommentReaction(userReaction, model.objectID, position)
        }
    }

    /**
     * On a failed reaction the given userReaction is applied the same way, except that for
     * comments text is passed as the second argument instead of an id.
     */
    override fun logError(text: String, userReaction: UserReaction, throwable: Throwable, objectType: ObjectType) {
        if (objectType == ObjectType.NEWS) adapter.setReactionOnFirstItems(userReaction) else adapter.setCommentReaction(userReaction, text)
    }

    override fun showComplaintForm(objectId: String, complaintType: ComplaintType) {
        // MessageSender is built with the complaint type, the article id and the reported object's
        // id.
        showComplaintDialog(this, complaintType, objectId, MessageSender(this, complaintType, newsId, objectId))
    }

    override fun showComplaintSent() = Unit

    override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) = Unit

    /**
     * A new or edited comment reloads the whole article rather than inserting one row.
     */
    override fun showNewComment(comment: CommentModel) = refresh()

    override fun showSendError(show: Boolean, error: Throwable?, text: String?, resend: Boolean) = Unit

    override fun showEditedComment(comment: CommentModel) = refresh()

    override fun showEditProgress(show: Boolean) = Unit

    override fun onDeleteCommentError(show: Boolean, commentType: ObjectType, objectId: String, siteId: String, error: Throwable?) = Unit

    override fun onDestroy() {
        rateView.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Without EXTRA_ID newsId is empty; EXTRA_PHOTO is optional and used only if its photo url
         * is set.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_PHOTO = "news_photo"
    }
}
