/*
 * Fetches news feeds, tag feeds, single articles and poll votes by sending GraphQL query strings
 * through Api and parsing each JSON reply with Gson into ApiResponse wrappers. The paged feed
 * methods return Rx Singles of a Triple that holds the news list, the page info and an error.
 * processNewsFeed marks each item with a NewsType and writes the list to NewsDao on the io
 * scheduler. When the request or its parsing fails, it returns rows cached in the database, with
 * the error in the third slot. Tag, article and poll lookups return LiveData from
 * NetworkBoundResource or BoundResource subclasses, which supply the query, the parsing and the
 * error extraction. Meta from the teaser feed is kept in preferences.
 */
package etalon.sports.ru.news

import androidx.lifecycle.LiveData
import app.content.model.NewsEntity
import app.content.model.NewsType
import app.content.model.PollOptionEntity
import request.GraphQLBody
import network.ApiError
import network.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.BoundResource
import etalon.sports.ru.FetchDirection
import etalon.sports.ru.NetworkBoundResource
import etalon.sports.ru.PageInfo
import etalon.sports.ru.ByCursor
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.api.Api
import etalon.sports.ru.api.GQLResponse
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.api.news.NewsQuery
import etalon.sports.ru.content.db.NewsDao
import etalon.sports.ru.content.enums.EntityType
import etalon.sports.ru.extension.handleResponseErrors
import etalon.sports.ru.extension.millisToSeconds
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.preference.Preferences
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import newsapi.NewsApiFeed
import pollresponse.PollResponse
import newsapi.TagResponseType
import java.util.Date

class NewsRepository(
    private val api: Api,
    private val newsDao: NewsDao,
    private val gson: Gson,
    private val currentDate: Date,
    mainPreferences: Preferences
) {

    /**
     * Backed by the preference key home_tournament_id, so a write outlives this instance; it is
     * set only from the meta of loadNewsWithTeaser responses.
     */
    private var homeTournamentId: String by mainPreferences.stringProperty("home_tournament_id", "")
    /**
     * Holds the season ids as a JSON array string made by gson.toJson, not as a plain id; it is
     * written only when the response meta yields at least one season.
     */
    private var seasonIds: String by mainPreferences.stringProperty("season_ids", "")

    /**
     * Pages by date through buildTopNewsQuery; page only matters when the response carries no
     * pageInfo. Items are cached and read back as WORLD_FOOTBALL.
     */
    fun loadWorldFootballNewsList(
        page: Int,
        date: Long?,
        count: Int
    ): Single<Triple<List<NewsEntity>, PageInfoNew?, Throwable?>> {
        return processNewsFeed(
            observable = loadWorldNewsByDate(date, count),
            page = page,
            date = date,
            count = count,
            newsType = NewsType.WORLD_FOOTBALL,
            methodException = "getWorldFootballNewsList"
        )
    }

    /**
     * Same flow as the world feed, but the query comes from buildNewsFeedQuery and items are
     * cached and read back as MAIN_FOOTBALL.
     */
    fun loadMainFootballNewsList(
        page: Int,
        date: Long?,
        count: Int
    ): Single<Triple<List<NewsEntity>, PageInfoNew?, Throwable?>> {
        return processNewsFeed(
            observable = loadMainNewsByDate(date, count),
            page = page,
            date = date,
            count = count,
            newsType = NewsType.MAIN_FOOTBALL,
            methodException = "getWorldFootballNewsList"
        )
    }

    /**
     * Also serves as the offline fallback in processNewsFeed, which passes the caller's date or
     * the current time converted to seconds.
     */
    fun loadNewsFromDb(date: Long, count: Int, newsType: NewsType = NewsType.GENERAL): Single<List<NewsEntity>> {
        return newsDao.loadNews(date, count, newsType)
    }

    /**
     * The query is built inside fromCallable, so it is built at subscription and any exception
     * from the builder ends up on the Single's error path.
     */
    private fun loadMainNewsByDate(date: Long?, count: Int): Single<JsonElement> = Single.fromCallable {
        NewsQuery.buildNewsFeedQuery(
            ctime = date,
            pageSize = count
        )
    }.flatMap { query -> api.request(GraphQLBody(query)) }

    /**
     * Unlike the date feeds, this path neither caches results nor falls back to the database.
     * endCursor is passed to the query builder as its authorId argument.
     */
    fun loadNewsByTag(
        tagId: String,
        page: Int,
        count: Int,
        endCursor: String? = null
    ): Single<Triple<List<NewsEntity>, PageInfoNew?, Throwable?>> = Single.fromCallable {
        NewsQuery.buildTagFeedQuery(
            tagId = tagId,
            authorId = endCursor,
            tagSource = EntityType.TAG
        )
    }
        .flatMap<JsonElement> { query -> api.request(GraphQLBody(query)) }
        .flatMap { obj: JsonElement ->
            val response = gson.fromJson<ApiResponse<NewsApiFeed>>(
                obj,
                object : TypeToken<ApiResponse<NewsApiFeed>>() {}.type
            )
            response.handleResponseErrors()
            // mapNotNull drops entries whose value is null, so the list can be shorter than the
            // number of entries returned.
            val newsList = response.data?.feed?.tagNewsList?.list?.mapNotNull { it.value }?.toList()
            if (newsList == null) {
                Single.error(NullPointerException("getNewsByTag"))
            } else {
                // Without server pageInfo the next cursor is derived from page: with page 2 and
                // count 20, 20 items give cursor "3" with flag true, while 15 items give cursor
                // "3" with flag false.
                val pageInfo = response.data?.feed?.tagNewsList?.pageInfo ?: getPageInfoFromPage2(page, count, newsList.size)
                Single.just(Triple<List<NewsEntity>, PageInfoNew?, Throwable?>(newsList, pageInfo, null))
            }
        }

    private fun loadWorldNewsByDate(date: Long?, count: Int): Single<JsonElement> =
        Single.fromCallable { NewsQuery.buildTopNewsQuery(date, count) }
            .flatMap { query -> api.request(GraphQLBody(query)) }

    /**
     * The result is true whenever the list is missing, empty, or made only of null values, so a
     * reply without data reads as "empty".
     */
    fun isTagNewsEmpty(tagId: String, tagSource: EntityType): LiveData<etalon.sports.ru.Resource<Boolean>> {
        return object : NetworkBoundResource<ApiResponse<TagResponseType>, Boolean>() {
            override fun loadFromNetwork(): LiveData<GQLResponse<JsonElement>> =
                api.requestLiveData(GraphQLBody(NewsQuery.buildTagInfoQuery(tagId, tagSource)))

            override fun parseResponse(json: JsonElement): ApiResponse<TagResponseType> =
                gson.fromJson(json, object : TypeToken<ApiResponse<TagResponseType>>() {}.type)

            override fun convertResult(requestType: ApiResponse<TagResponseType>): Boolean =
                requestType.data?.feed?.documentsByTag?.list?.mapNotNull { it.value }.isNullOrEmpty()

            override fun getApiError(item: ApiResponse<TagResponseType>): ApiError? =
                item.errors?.firstOrNull()
        }.asLiveData()
    }

    fun loadTagNews(
        tagId: String,
        endCursor: String? = null,
        tagSource: EntityType
    ): LiveData<etalon.sports.ru.Resource<List<NewsEntity>>> {
        // getFetchConfig hands the response's pageInfo to NetworkBoundResource; a missing list
        // becomes an empty list rather than an error.
        return object : NetworkBoundResource<ApiResponse<TagResponseType>, List<NewsEntity>>() {

            override fun loadFromNetwork(): LiveData<GQLResponse<JsonElement>> =
                api.requestLiveData(
                    GraphQLBody(
                        NewsQuery.buildTagNewsQuery(
                            tagId,
                            endCursor,
                            tagSource,
                            RemoteConfigManager.group
                        )
                    )
                )

            override fun getFetchConfig(item: ApiResponse<TagResponseType>): PageInfo? =
                item.data?.feed?.documentsByTag?.pageInfo

            override fun parseResponse(json: JsonElement): ApiResponse<TagResponseType> =
                gson.fromJson(json, object : TypeToken<ApiResponse<TagResponseType>>() {}.type)

            override fun convertResult(requestType: ApiResponse<TagResponseType>): List<NewsEntity> =
                requestType.data?.feed?.documentsByTag?.list?.mapNotNull { it.value } ?: emptyList()

            override fun getApiError(item: ApiResponse<TagResponseType>): ApiError? =
                item.errors?.firstOrNull()
        }.asLiveData()
    }

    /**
     * The cursor is always page + 1 as text; the boolean is true only when exactly count items
     * came back.
     */
    private fun getPageInfoFromPage2(page: Int, count: Int, size: Int) =
        PageInfoNew(ByCursor((page + 1).toString(), size == count))

    /**
     * shouldRefresh always returns true, so the network is always queried. reload only sets the
     * order: NETWORK_DATABASE when true, DATABASE_NETWORK otherwise.
     */
    fun loadNewsBySeoId(seoNewsId: String, reload: Boolean): LiveData<etalon.sports.ru.Resource<NewsEntity?>> {
        return object : BoundResource<ApiResponse<NewsApiFeed>, NewsEntity?>() {

            /**
             * Starts as the SEO id and is replaced by the stored entity's id after a save, so
             * loadFromDb then observes the row under the id it was inserted with.
             */
            private var currentNewsId: String = seoNewsId

            override fun loadFromDb(): LiveData<NewsEntity?> = newsDao.observeNews(currentNewsId)

            override fun createCall(): LiveData<GQLResponse<JsonElement>> =
                api.requestLiveData(GraphQLBody(NewsQuery.buildNewsByIdQuery(seoNewsId)))

            override fun convertResponse(json: JsonElement?): ApiResponse<NewsApiFeed> =
                gson.fromJson(json, object : TypeToken<ApiResponse<NewsApiFeed>>() {}.type)

            override fun checkResponseError(item: ApiResponse<NewsApiFeed>?): ApiError? = item?.errors?.firstOrNull()

            override fun saveCallResult(item: ApiResponse<NewsApiFeed>) {
                item.data?.news?.let {
                    currentNewsId = it.id
                    // Articles fetched one by one are stored as GENERAL, so they share the general
                    // feed's cache type.
                    it.newsType = NewsType.GENERAL
                    newsDao.insert(it)
                }
            }

            override fun shouldRefresh(data: NewsEntity?): Boolean = true
        }.apply(
            if (reload) FetchDirection.NETWORK_DATABASE
            else FetchDirection.DATABASE_NETWORK
        ).asLiveData()
    }

    /**
     * The query comes from getNewsQuery2 without teaser photos; results are cached and read back
     * as GENERAL.
     */
    fun loadNewsList(
        page: Int,
        date: Long?,
        count: Int
    ): Single<Triple<List<NewsEntity>, PageInfoNew?, Throwable?>> {
        return processNewsFeed(
            observable = buildNewsQueryObservable(page, date, count),
            page = page,
            date = date,
            count = count,
            newsType = NewsType.GENERAL,
            methodException = "getNewsList"
        )
    }

    /**
     * No caching or database fallback: failures reach the subscriber. handleResponseErrors runs
     * before saveResponseMeta, so if it throws, the meta is not stored.
     */
    fun loadNewsWithTeaser(
        page: Int,
        date: Long?,
        count: Int
    ): Single<ApiResponse<NewsApiFeed>> =
        Single.fromCallable { getNewsQuery2(page, date, count, true) }
        .flatMap { query -> api.request(GraphQLBody(query)) }
        .map {
            gson.fromJson<ApiResponse<NewsApiFeed>>(
                it,
                object : TypeToken<ApiResponse<NewsApiFeed>>() {}.type
            )
        }
        .doOnSuccess { it.handleResponseErrors() }
        .doOnSuccess { saveResponseMeta(it) }

    private fun buildNewsQueryObservable(page: Int, date: Long?, count: Int): Single<JsonElement> {
        return Single.fromCallable { getNewsQuery2(page, date, count, false) }
            .flatMap { query -> api.request(GraphQLBody(query)) }
    }

    /**
     * Only overwrites the stored id when the response contains one; otherwise the previous value
     * is kept.
     */
    private fun saveHomeTournamentIdFromResponse(response: ApiResponse<NewsApiFeed>) {
        response.data?.meta?.tournament?.info?.id
            ?.let { homeTournamentId = it }
    }

    private fun saveSeasonIdsFromResponse(response: ApiResponse<NewsApiFeed>) {
        // Returns early when no item has a season, so an empty response never clears the stored
        // ids.
        val seasonIds = response.data?.meta?.items?.mapNotNull { it.season }?.map { it.id }?.takeIf { it.isNotEmpty() } ?: return
        this.seasonIds = gson.toJson(seasonIds)
    }

    private fun saveResponseMeta(response: ApiResponse<NewsApiFeed>) {
        saveSeasonIdsFromResponse(response)
        saveHomeTournamentIdFromResponse(response)
    }

    /**
     * The shared pipeline for date-based feeds: parse, check errors, extract list and page info,
     * cache, and on failure fall back to the database. methodException only names the
     * NullPointerException raised when the list is missing.
     */
    private fun processNewsFeed(
        observable: Single<JsonElement>,
        page: Int,
        date: Long?,
        count: Int,
        newsType: NewsType,
        methodException: String
    ): Single<Triple<List<NewsEntity>, PageInfoNew?, Throwable?>> {
        return observable
            .flatMap { result ->
                val response = gson.fromJson<ApiResponse<NewsApiFeed>>(
                    result,
                    object : TypeToken<ApiResponse<NewsApiFeed>>() {}.type
                )
                response.handleResponseErrors()

                // Unlike loadNewsByTag, null entries are not filtered here; the list is used as
                // parsed.
                val newsList = response.data?.feed?.newsList?.list
                if (newsList == null) {
                    Single.error(NullPointerException(methodException))
                } else {
                    val pageInfo = response.data?.feed?.newsList?.pageInfo
                        ?: getPageInfoFromPage2(page, count, newsList.size)
                    Single.just(Triple<List<NewsEntity>, PageInfoNew?, Throwable?>(newsList, pageInfo, null))
                }
            }
            .doOnSuccess { tripple ->
                tripple.first.forEach { it.newsType = newsType }
                // This is fire-and-forget: the Triple is emitted without waiting for the insert,
                // and insert failures are only reported, never passed downstream. newsType is set
                // on the entities first, so they are stored with it.
                saveNewsList2(tripple.first)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { t: Throwable -> t.reportError() })
            }
            .onErrorResumeNext { throwable ->
                val safeDate = date ?: millisToSeconds(currentDate.time)
                // Page info is null in this branch, and the original throwable is kept so the
                // caller can show the error alongside the cached rows.
                loadNewsFromDb(date = safeDate, count = count, newsType = newsType)
                    .map { newsList -> Triple(newsList, null, throwable) }
            }
    }

    /**
     * The insert is deferred until subscription, so it does nothing unless the caller subscribes.
     */
    fun saveNewsList2(newsList: List<NewsEntity>): Single<Unit> {
        return Single.fromCallable { newsDao.insertAll(newsList) }
    }

    fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return api.request(GraphQLBody(NewsQuery.buildPollVoteQuery(pollId, optionId)))
            .map {
                gson.fromJson<ApiResponse<PollResponse>>(
                    it,
                    object : TypeToken<ApiResponse<PollResponse>>() {}.type
                )
            }
            .flatMap { voteData ->
                voteData.handleResponseErrors()
                // A reply without an option becomes an error, so the Single never emits null.
                voteData.data?.option?.let {
                    Single.just(it)
                } ?: Single.error(NullPointerException("votePoll"))
            }
    }

    fun voteInPoll(
        newsId: String,
        pollId: String,
        optionId: String
    ): LiveData<etalon.sports.ru.Resource<PollOptionEntity?>> {
        // LiveData twin of votePoll; the extras carry newsId so the resource can be linked to its
        // article, and a missing option gives a null result, not an error.
        return object : NetworkBoundResource<ApiResponse<PollResponse>, PollOptionEntity?>() {
            override fun loadFromNetwork(): LiveData<GQLResponse<JsonElement>> =
                api.requestLiveData(GraphQLBody(NewsQuery.buildPollVoteQuery(pollId, optionId)))

            override fun getExtras(): Map<Any, Any> = mapOf("newsId" to newsId)

            override fun parseResponse(json: JsonElement): ApiResponse<PollResponse> =
                gson.fromJson(json, object : TypeToken<ApiResponse<PollResponse>>() {}.type)

            override fun convertResult(requestType: ApiResponse<PollResponse>): PollOptionEntity? =
                requestType.data?.option

            override fun getApiError(item: ApiResponse<PollResponse>): ApiError? =
                item.errors?.firstOrNull()
        }.asLiveData()
    }

    /**
     * The remote subtitle picks a page-based builder that ignores date. Any other subtitle, null
     * included, falls to the experiment feed, which uses date as ctime and ignores page.
     */
    private fun getNewsQuery2(
        page: Int,
        date: Long?,
        count: Int,
        withTeaser: Boolean
    ): String = RemoteConfigManager.subtitle.takeIf {
        // Because takeIf already limits the subtitle to these three values, the when below only
        // ever matches one of its named branches.
        it == "editorial_top" || it == "individual" || it == "ctr"
    }?.let { subtitle ->
        when (subtitle) {
            "editorial_top" -> NewsQuery.buildNewsSummaryQuery(
                includePhoto = withTeaser,
                pageSize = count,
                page = page
            )
            "individual" -> NewsQuery.buildNewsDetailQuery(
                includePhoto = withTeaser,
                pageSize = count,
                page = page
            )
            "ctr" -> NewsQuery.buildNewsPreviewQuery(
                includePhoto = withTeaser,
                pageSize = count,
                page = page
            )
            else -> error("subtitle should be null")
        }
    } ?: NewsQuery.buildExperimentFeedQuery(
        includePhoto = withTeaser,
        ctime = date,
        pageSize = count,
        experimentGroup = RemoteConfigManager.group
    )
}
