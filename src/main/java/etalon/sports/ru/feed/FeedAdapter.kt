/*
 * Shows a mixed sports feed in a RecyclerView and keeps it current as live data arrives. Each kind
 * of item (match teasers, news, blog posts, banners, betting blocks, rate-app prompts, progress
 * and error rows) is drawn by a delegate registered in init; items no delegate accepts go to a
 * fallback. The public update methods change objects inside the shared items list in place and
 * notify only the affected position. setItems swaps the whole list and dispatches a DiffUtil
 * result. onBindViewHolder reports the ids of newly scrolled news and blog posts in batches, and
 * asks for the next page when the last row is bound.
 */
package etalon.sports.ru.feed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.ads.banner.AdaptiveBannerDelegate
import etalon.sports.ru.ads.banner.BannerAdDelegate
import etalon.sports.ru.ads.banner.HeaderBannerAdapter
import etalon.sports.ru.ads.natives.AdsListAdapterDelegationAdapter
import etalon.sports.ru.ads.natives.AdsNativeAdDelegate
import etalon.sports.ru.betting.BettingCarouselAdapterDelegate
import etalon.sports.ru.betting.BettingOddsAdapterDelegate
import etalon.sports.ru.blogs.BlogPostDelegate
import etalon.sports.ru.blogs.CreateBlogPostDelegate
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.comment.CommentSectionType
import etalon.sports.ru.content.billing.BuySubscribeAdapter
import etalon.sports.ru.content.enums.SectionType
import etalon.sports.ru.experimental.ExperimentalAdapter
import etalon.sports.ru.experimental.rateapp.delegates.FeedbackSentDelegate
import etalon.sports.ru.experimental.rateapp.delegates.NegativeFeedbackDelegate
import etalon.sports.ru.experimental.rateapp.delegates.RateAppDelegate
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.feed.teaser.compact.new_.CompactTeaserDelegate
import etalon.sports.ru.feed.teaser.compact.new_.MatchBlock
import etalon.sports.ru.feed.teaser.compact.old.CompactTeaserAdapter
import etalon.sports.ru.match.item.summary.CancelledPostponedDelegate
import etalon.sports.ru.match.item.summary.DiscussAdapterDelegate
import etalon.sports.ru.match.item.summary.DiscussDelegate
import etalon.sports.ru.match.item.summary.LiveMatchTeaserDelegate
import etalon.sports.ru.match.item.summary.MatchSummaryTeaserModel
import etalon.sports.ru.match.item.summary.ResultTeaserDelegate
import etalon.sports.ru.match.item.summary.UpcomingMatchTeaserDelegate
import etalon.sports.ru.news.list.NewsDelegate
import etalon.sports.ru.news.list.TabsDelegate
import etalon.sports.ru.news.list.compact.CompactNewsDelegate
import etalon.sports.ru.other.DiffCallback
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.progress.ProgressItem
import etalon.sports.ru.progress.ProgressAdapterDelegate
import matches.MatchItem
import app.match.events.MatchTimeEntity
import app.match.events.ScoreChangeEntity
import app.match.events.ScorePairEntity
import status.MatchStatus
import summary.ChatMessageModel
import app.status.ScrollDirection as MatchTab
import app.content.model2.BlogModel
import app.content.model2.NewsItem
import app.content.model2.TabsModel
import reaction.ReactionAction
import reaction.UserReaction

/**
 * Most callbacks are only handed to the delegates in init. Only the two page listeners are kept as
 * properties, and onScrollViewListener is kept through scrollViewListener.
 */
@Suppress("LongParameterList", "LargeClass")
class FeedAdapter(
    private val nextNewsListener: (Int, Long) -> Unit,
    private val nextBlogPostListener: (Int, Long) -> Unit,
    onBrowseListener: (url: String) -> Unit,
    onMatchBigTeaserListener: (itemMatch: MatchSummaryTeaserModel) -> Unit,
    discussListener: () -> Unit,
    chatListener: () -> Unit,
    onNewsClickListener: (itemNews: NewsItem) -> Unit,
    onBlogPostClickListener: (itemBlog: BlogModel) -> Unit,
    onCommentListener: (objectType: ObjectType, objectId: String, sectionType: CommentSectionType?) -> Unit,
    reactionListener: (action: ReactionAction, objectType: ObjectType, objectId: String,
                       reaction: UserReaction?, value: Int) -> Unit,
    onScrollViewListener: (visitedIds: ArrayList<String>) -> Unit,
    onMatchSmallTeaserListener: (itemMatch: MatchItem) -> Unit,
    onMatchPageSelectedListener: (matchAppId: String, tab: MatchTab?) -> Unit,
    onPollListener: (objectId: String, problemId: String, choiceId: String, choiceTitle: String) -> Unit,
    onNotifyListener: (action: String) -> Unit,
    onShareListener: (objectType: String, id: String, action: String) -> Unit,
    onTabClickListener: (sectionType: SectionType) -> Unit,
    onUserClickListener: (userId: String) -> Unit,
    onComplaintBlogPost: (blogId: String) -> Unit,
    onRemoveBlogPost: (blogId: String) -> Unit,
    onEditBlogPost: (blogId: String) -> Unit,
    onBanUser: (blogId: String) -> Unit,
    isUserContent: (userId: String) -> Boolean,
    isModerator: () -> Boolean,
    onOpenPopupMenuListener: (blogId: String) -> Unit,
    onClosePopupMenuListener: (blogId: String) -> Unit,
    onOpenBlogPostEditor: () -> Unit,
    getBannerAdPlace: () -> String,
    onClickBettingListener: (element: String, matchStatus: MatchStatus?) -> Unit,
    onShowBettingListener: (matchStatus: MatchStatus?, adKind: BettingAdKind) -> Unit,
    analyticsEvent: (builder: Map<String, Any>) -> Unit,
    buySubscribeListener: () -> Unit,
    onOpenBookListener: (url: String) -> Unit,
    rateAppListener: () -> Unit,
    feedbackListener: () -> Unit,
    onCloseListener: () -> Unit,
    onShowListener: () -> Unit,
    sendFeedbackListener: (String) -> Unit,
    onClickBettingCustomAdListener: (String) -> Unit,
    mainPreferences: Preferences,
    fakeUserBanListener: (userId: String) -> Unit,
    fakeUserReportListener: (userId: String) -> Unit
) : AdsListAdapterDelegationAdapter(), ExperimentalAdapter
{
    // Highest adapter position bound so far. Nothing in this class lowers it, so scrolling back
    // never records ids a second time.
    private var maxVisitedPosition = 0
    // Collects the ids of news and blog posts seen since the last flush. The same list object goes
    // to scrollViewListener and is cleared right after the call, so a listener that keeps it must
    // copy it first.
    private val visitedIds: ArrayList<String> = ArrayList()
    private val scrollViewListener: (visitedIds: ArrayList<String>) -> Unit = onScrollViewListener

    // Every add, remove and set in this class goes through this cast. It relies on items being the
    // mutable list created in init.
    override fun getItems(): MutableList<Any>
    {
        return items as MutableList<Any>
    }

    // Gates only the blog-post page request in onBindViewHolder. The news page request ignores it.
    private var loadNextEnabled = true

    private val bannerAdPlace = Ads.bannerUnitId

    // Spread as the vararg size of HeaderBannerAdapter in init.
    @Suppress("MagicNumber")
    private val bannerAdSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID)

    /**
     * Инициализации делегатов
     */
    init
    {
        // Must run before any delegate or method reads items, since getItems casts this exact
        // list.
        items = mutableListOf()

        // The manager gives an item the view type of the first registered delegate that accepts
        // it. Registration order therefore matters wherever two delegates accept the same model,
        // and unmatched items fall through to FallbackDelegate.
        delegatesManager
            .addDelegate(UpcomingMatchTeaserDelegate(
                onMatchBigTeaserListener,
                onClickBettingCustomAdListener,
                onShowBettingListener)
            )
            .addDelegate(LiveMatchTeaserDelegate(onMatchBigTeaserListener))
            .addDelegate(ResultTeaserDelegate(onMatchBigTeaserListener))
            .addDelegate(CancelledPostponedDelegate(onMatchBigTeaserListener))
            .addDelegate(DiscussAdapterDelegate(discussListener))
            .addDelegate(DiscussDelegate(chatListener))
            .addDelegate(BettingOddsAdapterDelegate(onClickBettingListener, onShowBettingListener))
            .addDelegate(CompactTeaserAdapter(
                onMatchSmallTeaserListener,
                onMatchPageSelectedListener,
                onClickBettingListener,
                onShowBettingListener)
            )
            .addDelegate(CompactTeaserDelegate(
                onMatchSmallTeaserListener,
                onMatchPageSelectedListener,
                onClickBettingListener,
                onShowBettingListener,
                onClickBettingCustomAdListener)
            )
            .addDelegate(NewsDelegate(
                onBrowseListener,
                onNewsClickListener,
                onCommentListener,
                reactionListener,
                onPollListener,
                onShareListener)
            )
            .addDelegate(CompactNewsDelegate(onNewsClickListener, onCommentListener))
            .addDelegate(BlogPostDelegate(
                onBrowseListener,
                onBlogPostClickListener,
                onPollListener,
                onCommentListener,
                reactionListener,
                onShareListener,
                onUserClickListener,
                onComplaintBlogPost,
                onRemoveBlogPost,
                onEditBlogPost,
                onBanUser,
                isUserContent,
                isModerator,
                onOpenPopupMenuListener,
                onClosePopupMenuListener,
                fakeUserBanListener,
                fakeUserReportListener,
            ))
            .addDelegate(HeaderBannerAdapter(
                screenName = getBannerAdPlace,
                adUnit = bannerAdPlace,
                size = *bannerAdSizes
            ))
            .addDelegate(AdaptiveBannerDelegate(
                screenNameProvider = getBannerAdPlace,
                adUnit = bannerAdPlace
            ))
            .addDelegate(BuySubscribeAdapter(buySubscribeListener, analyticsEvent))
            .addDelegate(BettingCarouselAdapterDelegate(onOpenBookListener, analyticsEvent))
            .addDelegate(RateAppDelegate(rateAppListener, feedbackListener, onCloseListener, onShowListener))
            .addDelegate(NegativeFeedbackDelegate(sendFeedbackListener, onCloseListener))
            .addDelegate(FeedbackSentDelegate(onCloseListener))
            .addDelegate(ProgressAdapterDelegate())
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .addDelegate(AdsNativeAdDelegate(compact = true))
            .addDelegate(BannerAdDelegate(showDivider = true))
            .addDelegate(TabsDelegate(onTabClickListener, mainPreferences))
            .addDelegate(CreateBlogPostDelegate { onOpenBlogPostEditor() })
            .setFallbackDelegate(FallbackDelegate())
    }

    // News items are searched first. The blog search runs only when no NewsItem has the id, so an
    // id shared by a news item and a blog post updates only the news item.
    fun updateReaction(inputUserReaction: UserReaction, newsId: String)
    {
        findNewsById(newsId)?.let {
            val i = indexOfItem(it)
            it.userReaction = inputUserReaction
            notifyItemChanged(i)
        } ?: findBlogPostById(newsId)?.let {
            val i = indexOfItem(it)
            it.reaction = inputUserReaction
            notifyItemChanged(i)
        }
    }

    // newCount is added to the stored rating as a delta, not assigned. For example, rating 10 with
    // newCount -1 becomes 9.
    fun updateReactionWithCount(inputUserReaction: UserReaction, newsId: String, newCount: Int)
    {
        findNewsById(newsId)?.let {
            val i = indexOfItem(it)
            it.userReaction = inputUserReaction
            it.rating = it.rating + newCount
            notifyItemChanged(i)
        } ?: findBlogPostById(newsId)?.let {
            val i = indexOfItem(it)
            it.reaction = inputUserReaction
            it.rating = it.rating + newCount
            notifyItemChanged(i)
        }
    }

    fun clearVisitedIds()
    {
        visitedIds.clear()
    }

    // Returns the live list, not a copy, so a later flush in onBindViewHolder or clearVisitedIds
    // empties what the caller holds.
    fun getVisitedIds() = visitedIds

    // Returns the first MatchItem whose matchId equals id, or null when none does.
    fun findMatchById(id: String): MatchItem? =
        items.firstOrNull { item -> item is MatchItem && item.matchId == id } as? MatchItem

    // Returns the first TabsModel in the list, or null when there is none.
    fun findFirstPollItem(): TabsModel? =
        items.filterIsInstance<TabsModel>().firstOrNull()

    // Only the first MatchSummaryTeaserModel is touched. The chat post is placed relative to that
    // teaser, and nothing happens to the chat when no teaser exists.
    fun updateLiveMatch(chatMessage: ChatMessageModel?)
    {
        var index =
            items.indexOfFirst { it is MatchSummaryTeaserModel }

        // Находим матч и переводим текущий статус в Live
        if (index != RecyclerView.NO_POSITION && index < items.size)
        {
            val item = items[index]
            if (item is MatchSummaryTeaserModel)
            {
                item.status = MatchStatus.LIVE
                notifyItemChanged(index)
            }
        }

        // Вставка или замена поста с чатом ( ChatMessageModel )
        if (index != RecyclerView.NO_POSITION && chatMessage != null)
        {
            val chatIndex = items.indexOfFirst { it is ChatMessageModel }
            // An existing ChatMessageModel is replaced in place, so repeated calls never add a
            // second chat post.
            if (chatIndex != RecyclerView.NO_POSITION && index < items.size)
            {
                getItems()[chatIndex] = chatMessage
                notifyItemChanged(chatIndex)
            }
            else
            {
                // The pre-increment puts the chat post right after the teaser. For example, a
                // teaser at 0 with no chat yet gives an insert at 1.
                getItems().add(++index, chatMessage)
                notifyItemInserted(index)
            }
        }
    }

    // Changes only the first NOT_STARTED match inside the first MatchBlock. When the block's
    // matches are null or none is NOT_STARTED, it returns without notifying.
    @Suppress("ComplexCondition")
    fun setFirstNotStartedMatchLive()
    {
        val index =
            items.indexOfFirst { it is MatchBlock }
        if (index != RecyclerView.NO_POSITION && index < items.size)
        {
            val item = items[index]
            if (item is MatchBlock)
            {
                val sideModel = item.matches?.find { match -> match.status == MatchStatus.NOT_STARTED } ?: return
                sideModel.status = MatchStatus.LIVE
                notifyItemChanged(index)
            }
        }
    }

    // Does nothing when no BlogModel has the id. Otherwise it removes that row and notifies its
    // position.
    fun removeBlogPost(id: String)
    {
        findBlogPostById(id)?.let {
            val index = indexOfItem(it)
            getItems().removeAt(index)
            notifyItemRemoved(index)
        }
    }

    // Keeps the trailing progress row across a refresh. For example, old [A, B, Progress] with
    // list [A, B, C] becomes [A, B, C, Progress].
    override fun setItems(list: List<Any>)
    {
        // A snapshot is needed because the same list object is cleared and refilled below. Without
        // it the diff would compare the new list with itself.
        val oldItems = items.toList()
        val withProgressItem = hasProgressItem()
        getItems().clear()
        getItems().addAll(list)
        if (withProgressItem)
        {
            getItems().add(ProgressItem())
        }
        val newItems: List<Any> = items
        val callback = DiffCallback(newItems, oldItems)
        // Move detection is off (false), so reordered items arrive as removes and inserts.
        DiffUtil.calculateDiff(callback, false).dispatchUpdatesTo(this)
    }

    // Sets the first summary teaser to RESULT and writes the final score into score. A null home
    // or away side is skipped by the safe calls.
    fun setMatchResult(item: ScorePairEntity)
    {
        val index =
            items.indexOfFirst { it is MatchSummaryTeaserModel }
        if (index != RecyclerView.NO_POSITION && index < items.size)
        {
            val summModel = items[index]
            if (summModel is MatchSummaryTeaserModel)
            {
                summModel.status = MatchStatus.RESULT
                summModel.home?.score = item.homeScore
                summModel.away?.score = item.awayScore
                notifyItemChanged(index)
            }
        }
    }

    // Unlike setMatchResult, writes into additionalScore, and only for the first LIVE match of the
    // first MatchBlock. It returns quietly when no match is LIVE.
    @Suppress("ComplexCondition")
    fun setMatchResultInBlock(item: ScorePairEntity)
    {
        val index =
            items.indexOfFirst { it is MatchBlock }
        if (index != RecyclerView.NO_POSITION && index < items.size)
        {
            val summModels = items[index]
            if (summModels is MatchBlock)
            {
                val sideModel = summModels
                    .matches
                    ?.find { match -> match.status == MatchStatus.LIVE } ?: return
                sideModel.status = MatchStatus.RESULT
                sideModel.home?.additionalScore = item.homeScore
                sideModel.away?.additionalScore = item.awayScore
                notifyItemChanged(index)
            }
        }
    }

    // Exposes the same manager filled in init to the base adapter and ExperimentalAdapter.
    override val delegateManager: AdapterDelegatesManager<List<Any>> get()
    {
        return delegatesManager
    }

    fun setLoadNextEnabled(enabled: Boolean)
    {
        loadNextEnabled = enabled
    }

    // Keeps at most one CacheModel and appends it at the end. Asking for the state that already
    // holds does nothing. e may be null and is stored as given.
    fun updateErrorItem(showError: Boolean, e: Throwable?)
    {
        val isExistingErrorItem = hasErrorItem()
        when
        {
            showError && !isExistingErrorItem ->
            {
                getItems().add(CacheModel(e))
                notifyItemInserted(items.lastIndex)
            }
            !showError && isExistingErrorItem ->
            {
                val indexOfErrorItem = indexOfErrorItem()
                getItems().removeAt(indexOfErrorItem)
                notifyItemRemoved(indexOfErrorItem)
            }
        }
    }

    // True when any CacheModel is present.
    private fun hasErrorItem(): Boolean =
        items.isNotEmpty() && items.filterIsInstance<CacheModel>().isNotEmpty()

    // Same toggle as updateErrorItem, for ProgressItem. Removal takes the last ProgressItem, which
    // is where both this method and setItems put it.
    fun updateProgressItem(showProgress: Boolean)
    {
        val isExistingProgressItem = hasProgressItem()
        when
        {
            showProgress && !isExistingProgressItem ->
            {
                getItems().add(ProgressItem())
                notifyItemInserted(items.lastIndex)
            }
            !showProgress && isExistingProgressItem ->
            {
                val indexOfProgressItem = items.indexOfLast { it is ProgressItem }
                getItems().removeAt(indexOfProgressItem)
                notifyItemRemoved(indexOfProgressItem)
            }
        }
    }

    private fun hasProgressItem(): Boolean =
        items.isNotEmpty() && items.any { it is ProgressItem }

    /**
     * Находим новость по идентификатору и заменяем новостью её обновлеными данными
     */
    fun updateNews(news: NewsItem)
    {
        // Replaces only the first NewsItem with the same id. With no match the index is -1 and the
        // list is left unchanged.
        val index = items.indexOfFirst { it is NewsItem && it.id == news.id }
        if (index != -1)
        {
            replaceNews(news, index)
        }
    }

    // Writes the main score through applyIfBothNonNull. The row is notified whatever that call
    // does, at the position found by indexOf.
    fun updateMatchScore(matchId: String, homeScore: Int, awayScore: Int)
    {
        val match = findMatchById(matchId)
        if (match != null)
        {
            applyIfBothNonNull(match.home, match.away)
            { home, away ->
                home.score = homeScore
                away.score = awayScore
            }
            notifyItemChanged(indexOfMatch(match))
        }
    }

    // Same as updateMatchScore, but for additionalScore.
    fun updateMatchAdditionalScore(matchId: String, homeScore: Int, awayScore: Int)
    {
        val match = findMatchById(matchId)
        if (match != null)
        {
            applyIfBothNonNull(match.home, match.away)
            { home, away ->
                home.additionalScore = homeScore
                away.additionalScore = awayScore
            }
            notifyItemChanged(indexOfMatch(match))
        }
    }

    // The event time is stored as its string form. Only a ScoreChangeEntity changes the score, by
    // adding 1 to additionalScore.
    fun applyMatchEvent(matchId: String, item: MatchTimeEntity)
    {
        val match = findMatchById(matchId)
        if (match != null)
        {
            match.matchTime = item.matchTime.toString()
            if (item is ScoreChangeEntity)
            {
                applyIfBothNonNull(match.home, match.away) { home, away ->
                    if (item.team.equals("home", ignoreCase = true))
                    {
                        home.additionalScore = home.additionalScore + 1
                    }
                    else
                    {
                        away.additionalScore = away.additionalScore + 1
                    }
                }
            }
            notifyItemChanged(indexOfMatch(match))
        }
    }

    // The MatchBlock variant of applyMatchEvent. It acts on the first LIVE match of the first
    // MatchBlock and returns without notifying when there is no block or no LIVE match.
    fun applyLiveMatchEvent(item: MatchTimeEntity)
    {
        val position = items.indexOfFirst { it is MatchBlock }
        if (position == -1)
        {
            return
        }
        val index = items[position]
        if (index !is MatchBlock)
        {
            return
        }
        val side = index.matches.find { it.status == MatchStatus.LIVE } ?: return

        side.matchTime = item.matchTime.toString()
        if (item is ScoreChangeEntity)
        {
            applyIfBothNonNull(side.home, side.away) { home, away ->
                if (item.team.equals("home", ignoreCase = true))
                {
                    home.additionalScore = home.additionalScore + 1
                }
                else
                    away.additionalScore = away.additionalScore + 1
            }
        }
        // The whole block row is notified, because the changed match is drawn inside it.
        notifyItemChanged(position)
    }

    // Sets the minute as text, replacing whatever matchTime held, for example 67 becomes "67".
    fun updateMatchMinute(matchId: String, matchMinute: Int)
    {
        val match = findMatchById(matchId)
        if (match != null)
        {
            match.matchTime = matchMinute.toString()
            notifyItemChanged(indexOfMatch(match))
        }
    }

    private fun replaceNews(news: NewsItem, index: Int)
    {
        getItems()[index] = news
        notifyItemChanged(index)
    }

    private fun indexOfMatch(match: MatchItem?): Int
    {
        // A null match maps to -1. Otherwise the position is found with indexOf, which uses
        // equals.
        return if (match == null) -1 else items.indexOf(match)
    }

    private fun indexOfItem(item: Any?): Int
    {
        return items.indexOf(item)
    }

    // Returns -1 when there is no CacheModel. updateErrorItem calls it only after hasErrorItem is
    // true.
    private fun indexOfErrorItem(): Int =
        items.indexOfFirst { it is CacheModel }

    private fun findNewsById(id: String): NewsItem? =
        items.filterIsInstance<NewsItem>().find { item -> item.id == id }

    private fun findBlogPostById(id: String): BlogModel? =
        items.filterIsInstance<BlogModel>().find { item -> item.id == id }

    // Integer division over all rows, including ads, progress and error rows. For example, 39 rows
    // give page 2 and 40 rows give page 3.
    private fun currentPage() = itemCount / PAGE_SIZE + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>)
    {
        super.onBindViewHolder(holder, position, payloads)
        // Uses the holder's current position, not the position argument. A holder without a
        // position gives -1, which fails both checks below because maxVisitedPosition starts at 0
        // and itemCount - 1 is never below -1.
        val pos = holder.adapterPosition

        // The strict check means position 0 never passes, so the first row's id is never recorded.
        // Only rows beyond the highest bound so far count.
        if (maxVisitedPosition < pos)
        {
            maxVisitedPosition = pos
            when (val item = items[pos])
            {
                is NewsItem ->
                {
                    visitedIds.add(item.id)
                }
                is BlogModel ->
                {
                    visitedIds.add(item.id)
                }
            }
            // Flushes when the new maximum is a multiple of 4, such as 4, 8 or 12. If a fast
            // scroll jumps from 3 to 6, ids keep piling up until the next multiple is bound.
            if (maxVisitedPosition % 4 == 0)
            {
                scrollViewListener.invoke(visitedIds)

                // Cleared right after the call, so the listener sees a list that is emptied once
                // it returns.
                visitedIds.clear()
            }
        }

        // Runs whenever the last row is bound, so binding it again sends the request again.
        if (pos == itemCount - 1)
        {
            val newsItem =
                items.lastOrNull { item -> item is NewsItem } as? NewsItem
            if (newsItem != null)
            {
                // News takes priority. If any NewsItem exists, the page request uses the last
                // one's publishedTime and ignores loadNextEnabled. Blog posts are used only in a
                // feed without news.
                notifyNewsVisible(newsItem, nextNewsListener)
            }
            else
            {
                val blogItem =
                    items.lastOrNull { item -> item is BlogModel } as? BlogModel
                if (blogItem != null && loadNextEnabled && pos == itemCount - 1)
                {
                    notifyBlogPostVisible(blogItem, nextBlogPostListener)
                }
            }
        }
    }

    /**
     * Уведомляет подписчика, что видима определённая страница блога
     */
    private fun notifyBlogPostVisible(blogItem: BlogModel, listener: (Int, Long) -> Unit) =
        listener.invoke(currentPage(), blogItem.published)

    /**
     * Уведомляет подписчика, что видима определённая новость
     */
    private fun notifyNewsVisible(newsItem: NewsItem, listener: (Int, Long) -> Unit) =
        listener.invoke(currentPage(), newsItem.publishedTime)

    // Returning true tells RecyclerView to recycle the holder even while it still has transient
    // state, such as a running animation.
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean
    {
        return true
    }

    // PAGE_SIZE is read only by currentPage, to turn the row count into a page number.
    companion object
    {
        // Размер страницы ленты
        private const val PAGE_SIZE = 20
    }
}
