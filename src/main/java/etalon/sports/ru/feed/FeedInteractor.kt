/*
 * Builds news and blog feeds as FeedEntity values, each holding an optional main match, a list of
 * teaser matches and the posts. Network paths load one combined response, save its posts and
 * matches through the repositories, then pick the current match and attach its chat. Database
 * paths read a stored match and the posts in parallel. Every teaser path ends by filling the
 * teaser list. When the remote config session check also passes, today's teaser matches get
 * bet-and-watch ads.
 */
package etalon.sports.ru.feed

import network.ApiResponse
import blogresponse.ResponseData
import app.content.model.BlogEntity
import app.content.model.NewsEntity
import app.content.model.NewsType
import etalon.sports.ru.ads.AdsInteractor
import etalon.sports.ru.blogs.BlogsRepository
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.isToday
import etalon.sports.ru.match.MatchRepository
import etalon.sports.ru.news.NewsRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.match.Match
import newsapi.NewsApiFeed

class FeedInteractor(
        private val newsRepository: NewsRepository,
        private val blogsRepository: BlogsRepository,
        private val matchRepository: MatchRepository,
        private val adsInteractor: AdsInteractor
) {

    /**
     * Picks one of three paths. With a teaser and isSessionInRange, the teaser feed is zipped with
     * the ads request, so both must succeed. With a teaser only, the teaser feed is returned
     * alone. Without a teaser, a plain page of news comes back with no match or teaser.
     */
    fun getNewsFeed(page: Int,
                    date: Long,
                    pageSize: Int,
                    withTeaser: Boolean): Single<FeedEntity> {

        return if (RemoteConfigManager.isSessionInRange && withTeaser) {
            Single.zip(
                    getNewsListWithTeaserFromNetwork(page, date, pageSize),
                    adsInteractor.getBetAndWatchAds()
            ) { feedEntity, ads ->
                feedEntity.teaser.forEach {
                    // scheduledAt is multiplied by 1000 before isToday, so 1_700_000_000 is
                    // checked as 1_700_000_000_000. Matches not on today, or an absent ad, leave
                    // ads untouched; the teaser matches are changed in place.
                    if ((it.scheduledAt * 1000L).isToday() && ads.isPresent()) {
                        it.ads = ads.get()
                    }
                }
                feedEntity
            }
        } else if (withTeaser) {
            getNewsListWithTeaserFromNetwork(page, date, pageSize)
        } else {
            // Only the first element of the loaded pair reaches the feed; the second is dropped.
            newsRepository.loadNewsList(page, date, pageSize)
                    .map { FeedEntity(newsList = it.first) }
        }
    }

    /**
     * Offline form of getNewsFeed that reads up to count stored news for date. It never attaches
     * ads, even when withTeaser is set.
     */
    fun getNewsFeedFromDatabase(date: Long,
                                count: Int,
                                withTeaser: Boolean): Single<FeedEntity> {

        return if (withTeaser) {
            getNewsFeedWithMatchFromDatabase(date, count)
        } else {
            newsRepository.loadNewsFromDb(date, count)
                    .map { FeedEntity(newsList = it) }
        }
    }

    /**
     * Makes the same three-way choice as getNewsFeed for blog posts. page is used only by the
     * non-teaser branch: the teaser request loads by count alone, and date only selects the match
     * and short teaser.
     */
    fun getBlogFeed(page: Int,
                    date: Long,
                    count: Int,
                    withTeaser: Boolean): Single<FeedEntity> {

        return if (RemoteConfigManager.isSessionInRange && withTeaser) {
            Single.zip(
                    getBlogsListWithTeaserFromNetwork(date, count),
                    adsInteractor.getBetAndWatchAds()
            ) { feedEntity, ads ->
                feedEntity.teaser.forEach {
                    if ((it.scheduledAt * 1000L).isToday() && ads.isPresent()) {
                        it.ads = ads.get()
                    }
                }
                feedEntity
            }
        } else if (withTeaser) {
            getBlogsListWithTeaserFromNetwork(date, count)
        } else {
            // As with news, only the first element of the returned pair, the post list, is kept.
            blogsRepository.getBlogsPageWithFallback(page, count, date)
                .map { FeedEntity(blogPostList = it.first) }
        }
    }

    fun getBlogFeedFromDatabase(date: Long,
                                count: Int,
                                withTeaser: Boolean): Single<FeedEntity> {

        return if (withTeaser) {
            getBlogFeedWithMatchFromDatabase(date, count)
        } else {
            blogsRepository.getBlogsListFromDatabase(date, count)
                    .map { FeedEntity(blogPostList = it) }
        }
    }

    /**
     * The response is saved before the FeedEntity is built, so the entity exists only once the
     * blog and match saves succeed; a save error fails the whole feed.
     */
    private fun getBlogsListWithTeaserFromNetwork(date: Long, count: Int): Single<FeedEntity> {
        return blogsRepository.getBlogsByDate(count)
                .flatMap { saveBlogListResponse(it) }
                .map {
                    FeedEntity(match = getBlogMatchToFullTeaser(it, date),
                            blogPostList = getBlogsList(it))
                }
                .flatMap { addShortTeaserIfNeeded(it, date) }
    }

    private fun saveBlogListResponse(response: ApiResponse<ResponseData>)
            : Single<ApiResponse<ResponseData>> {
        // Only sections present in the response get a save; a response without matches, for
        // example, adds just the blog save.
        val singleList = mutableListOf<Single<*>>()

        response.data?.blogpostQueries?.blogList?.list?.let {
            singleList.add(blogsRepository.saveBlogList(it))
        }

        response.data?.matchesPayload?.items?.let {
            singleList.add(matchRepository.saveMatches(matchRepository.getMatchList(it)))
        }
        // Waits for all pending saves, discards their results and re-emits the original response
        // for the next map to read.
        return Single.zip(singleList, { _ -> response })
    }

    /**
     * Returns null when the response has no matches payload. Chat messages default to an empty
     * list when absent.
     */
    private fun getBlogMatchToFullTeaser(response: ApiResponse<ResponseData>, date: Long): Match? {
        return response.data?.matchesPayload?.items?.let {
            matchRepository.findCurrentMatchAndAttachChat(
                    matchRepository.getMatchList(it),
                    date,
                    response.data?.chatMessageList?.items ?: listOf())
        }
    }

    private fun getBlogsList(response: ApiResponse<ResponseData>): List<BlogEntity> {
        return response.data?.blogpostQueries?.blogList?.list ?: listOf()
    }

    /**
     * A failed match lookup is replaced by a placeholder Match with an empty id, because RxJava 2
     * streams cannot carry null. nullIfEmptyMatch turns it back into a null match, so the posts
     * still load.
     */
    private fun getBlogFeedWithMatchFromDatabase(date: Long, count: Int): Single<FeedEntity> {
        // Each source emits one value, so combineLatest emits exactly once, after both have
        // loaded, and singleOrError turns that back into a Single. Both sources subscribe on the
        // io scheduler, so the match and the posts load in parallel.
        return Flowable.combineLatest(
                matchRepository.getMatchForFullTeaser(date)
                        .onErrorResumeNext { _ -> Single.just(Match("", null, null, null, null, 0, null, null)) }
                        .toFlowable()
                        .subscribeOn(Schedulers.io()),
                blogsRepository.getBlogsListFromDatabase(date, count)
                        .toFlowable()
                        .subscribeOn(Schedulers.io()),
                BiFunction<Match, List<BlogEntity>, FeedEntity> { match, blogList ->
                    FeedEntity(match = match?.nullIfEmptyMatch(), blogPostList = blogList)
                })
                .singleOrError()
                .flatMap { addShortTeaserIfNeeded(it, date) }
    }

    /**
     * Uses the same save-then-build chain as the blog teaser path, driven by a news request that
     * takes page, date and pageSize.
     */
    private fun getNewsListWithTeaserFromNetwork(page: Int, date: Long, pageSize: Int): Single<FeedEntity> {
        return newsRepository.loadNewsWithTeaser(page, date, pageSize)
                .flatMap { saveNewsListResponse(it) }
                .map {
                    FeedEntity(match = getMatchFromNewsResponse(it, date),
                            newsList = getNewsList(it))
                }
                .flatMap { addShortTeaserIfNeeded(it, date) }
    }

    /**
     * Mirrors getBlogFeedWithMatchFromDatabase for news: a failed match becomes the empty-id
     * placeholder and then null, and only after that is the short teaser added.
     */
    private fun getNewsFeedWithMatchFromDatabase(date: Long, count: Int): Single<FeedEntity> {
        return Flowable.combineLatest(
                matchRepository.getMatchForFullTeaser(date)
                        .onErrorResumeNext { _ -> Single.just(Match("", null, null, null, null, 0, null, null)) }
                        .toFlowable()
                        .subscribeOn(Schedulers.io()),
                newsRepository.loadNewsFromDb(date, count)
                        .toFlowable()
                        .subscribeOn(Schedulers.io()),
                BiFunction<Match, List<NewsEntity>, FeedEntity> { match, newsList ->
                    FeedEntity(match = match?.nullIfEmptyMatch(), newsList = newsList)
                })
                .singleOrError()
                .flatMap { addShortTeaserIfNeeded(it, date) }
    }

    private fun saveNewsListResponse(response: ApiResponse<NewsApiFeed>)
            : Single<ApiResponse<NewsApiFeed>> {
        val singleList = mutableListOf<Single<*>>()

        // Each news item is tagged GENERAL before saving; onEach changes the items and passes the
        // same list on to the save.
        response.data?.feed?.newsList?.list
                ?.onEach { it.newsType = NewsType.GENERAL }
                ?.let { singleList.add(newsRepository.saveNewsList2(it)) }

        response.data?.matchesPayload?.items?.let {
            singleList.add(matchRepository.saveMatches(matchRepository.getMatchList(it)))
        }
        return Single.zip(singleList, { _ -> response })
    }

    private fun getMatchFromNewsResponse(repsonse: ApiResponse<NewsApiFeed>, date: Long): Match? {
        return repsonse.data?.matchesPayload?.items?.let {
            matchRepository.findCurrentMatchAndAttachChat(
                    matchRepository.getMatchList(it),
                    date,
                    repsonse.data?.chatMessageList?.items ?: listOf())
        }
    }

    private fun getNewsList(response: ApiResponse<NewsApiFeed>): List<NewsEntity> {
        return response.data?.feed?.newsList?.list ?: listOf()
    }

    /**
     * Always queries the short teaser for date and assigns it to the mutable teaser field of the
     * same entity, replacing any earlier value. An error here fails the whole feed.
     */
    private fun addShortTeaserIfNeeded(feedEntity: FeedEntity, date: Long): Single<FeedEntity> {
        return matchRepository.getShortTeaser(date).map {
            feedEntity.teaser = it
            feedEntity
        }
    }

    // A match with an empty id is the placeholder used when no teaser match could be loaded.
    private fun Match.nullIfEmptyMatch(): Match? {
        return if (id == "") {
            null
        } else this
    }
}
