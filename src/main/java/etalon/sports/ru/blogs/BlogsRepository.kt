/*
 * Fetches blog posts, poll votes and settings over a GraphQL Api, decodes each JSON reply with
 * Gson into ApiResponse wrappers, and caches posts through ArticleDao. Two styles coexist:
 * LiveData resources built from BoundResource or NetworkBoundResource subclasses, and RxJava
 * Singles that parse the reply, run handleResponseErrors, then pick a nested field. The paged list
 * falls back to cached posts when the network path fails. The settings call stores season and
 * tournament ids in preferences.
 */
package etalon.sports.ru.blogs

import androidx.lifecycle.LiveData
import app.content.model.BlogEntity
import app.content.model.BlogPostDetail
import app.content.model.PollOptionEntity
import blogresponse.ResponseData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.BoundResource
import etalon.sports.ru.ByCursor
import etalon.sports.ru.FetchDirection
import etalon.sports.ru.NetworkBoundResource
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.Resource
import etalon.sports.ru.api.Api
import etalon.sports.ru.api.GQLResponse
import etalon.sports.ru.content.api.blogs.BlogQueries2
import etalon.sports.ru.content.api.news.NewsQuery
import etalon.sports.ru.content.db.ArticleDao
import etalon.sports.ru.extension.handleResponseErrors
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.toSeconds
import etalon.sports.ru.preference.Preferences
import request.GraphQLBody
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ApiError
import network.ApiResponse
import pollresponse.PollResponse
import java.util.Date

class BlogsRepository(
        private val api: Api,
        private val blogsDao: ArticleDao,
        private val gson: Gson,
        private val currentDate: Date,
        private val mainPreferences: Preferences
) {

    /**
     * Read and written through the mainPreferences delegate under key home_tournament_id, with an
     * empty default; only saveHomeTournamentId assigns it.
     */
    private var homeTournamentId by mainPreferences.stringProperty("home_tournament_id", "")

    /**
     * Holds the JSON array written by saveSeasonIds under key season_ids, and stays empty until a
     * response carries at least one id.
     */
    private var seasonIds: String by mainPreferences.stringProperty("season_ids", "")

    /**
     * Builds a BoundResource whose shouldRefresh always returns true and which observes the cached
     * post by id. The post from the network is inserted when the reply contains one.
     * getFromNetworkFirst selects NETWORK_DATABASE order, otherwise DATABASE_NETWORK.
     */
    fun getBlogPost(blogPostId: String, getFromNetworkFirst: Boolean): LiveData<Resource<BlogEntity>> =
            object : BoundResource<ApiResponse<ResponseData>, BlogEntity>() {

                override fun shouldRefresh(data: BlogEntity?): Boolean = true

                override fun createCall(): LiveData<GQLResponse<JsonElement>> =
                        api.requestLiveData(GraphQLBody(BlogQueries2.getBlogPost(blogPostId)))

                override fun convertResponse(json: JsonElement?): ApiResponse<ResponseData> =
                        gson.fromJson<ApiResponse<ResponseData>>(json, object : TypeToken<ApiResponse<ResponseData>>() {}.type)

                // Only the first GraphQL error is reported; the result is null when the reply or
                // its error list is absent.
                override fun checkResponseError(item: ApiResponse<ResponseData>?): ApiError? =
                        item?.errors?.firstOrNull()

                override fun loadFromDb(): LiveData<BlogEntity> = blogsDao.observeArticle(blogPostId)

                override fun saveCallResult(item: ApiResponse<ResponseData>) {
                    // A reply without blog data writes nothing, so the observed row keeps its
                    // earlier content.
                    item.data?.blogpostQueries?.blog?.let(blogsDao::insert)
                }
            }.apply(if (getFromNetworkFirst) FetchDirection.NETWORK_DATABASE else FetchDirection.DATABASE_NETWORK).asLiveData()

    /**
     * The list is empty when any level of the nested path is null. An exception thrown by
     * handleResponseErrors inside doOnSuccess becomes the Single's error, so the second map does
     * not run.
     */
    fun getBlogPostListByUserId(userId: String, page: Int): Single<List<BlogEntity>> =
            api.request(GraphQLBody(BlogQueries2.getUserBlogs(userId, page)))
                    .map { json -> gson.fromJson<ApiResponse<ResponseData>>(json, object : TypeToken<ApiResponse<ResponseData>>() {}.type) }
                    .doOnSuccess { response -> response.handleResponseErrors() }
                    .map { response -> response.data?.blogpostQueries?.blogList?.list ?: emptyList() }

    /**
     * The Triple holds the posts, the next-page info and the error that caused a fallback. The
     * error is null on network success, and the page info is null whenever cached posts were
     * served.
     */
    fun getBlogsPageWithFallback(page: Int, count: Int, date: Long?): Single<Triple<List<BlogEntity>, PageInfoNew?, Throwable?>> {
        return getBlogsListFromNetwork(page, count)
                .map { json -> gson.fromJson<ApiResponse<ResponseData>>(json, object : TypeToken<ApiResponse<ResponseData>>() {}.type) }
                .doOnSuccess { response -> response.handleResponseErrors() }
                .flatMap { response ->
                    val blogList = response.data?.blogpostQueries?.blogList?.list

                    // A missing list becomes an error, and the onErrorResumeNext below turns that
                    // error into the database fallback.
                    if (blogList == null) {
                        Single.error(NullPointerException("getBlogsList"))
                    } else {
                        // a full page means another page may follow
                        val pageInfoNew = PageInfoNew(ByCursor((page + 1).toString(), blogList.size == count))
                        Single.just(Triple<List<BlogEntity>, PageInfoNew?, Throwable?>(blogList, pageInfoNew, null))
                    }
                }
                // on failure serve the cached posts together with the error
                .onErrorResumeNext { error ->
                    getBlogsListFromDatabase(date
                            ?: currentDate.time.toSeconds(), count).map { list -> Triple(list, null, error) }
                }
                .doOnSuccess {
                    // This is a separate fire-and-forget insert on the io scheduler, and its
                    // errors are only logged, so the returned Single does not wait for it. In the
                    // fallback case the cached posts are inserted again.
                    saveBlogList(it.first)
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, { it.logError() })
                }
    }


    /**
     * Passes the time bound and count straight to ArticleDao.loadArticles. The fallback above
     * supplies the caller's date, or the injected currentDate's time passed through toSeconds.
     */
    fun getBlogsListFromDatabase(time: Long, countItems: Int): Single<List<BlogEntity>> {
        return blogsDao.loadArticles(time, countItems)
    }

    /**
     * Page and count only shape the query text; the caller parses the raw JSON.
     */
    private fun getBlogsListFromNetwork(page: Int, count: Int): Single<JsonElement> {
        val body = GraphQLBody(BlogQueries2.getBlogsRange(page, count))
        return api.request(body)
    }

    /**
     * The error check runs before savePreference, so an exception raised there skips storing the
     * settings ids.
     */
    fun getBlogsByDate(count: Int): Single<ApiResponse<ResponseData>> = api.request(GraphQLBody(BlogQueries2.getBlogList(count)))
            .map { json -> gson.fromJson<ApiResponse<ResponseData>>(json, object : TypeToken<ApiResponse<ResponseData>>() {}.type) }
            .doOnSuccess { response -> response.handleResponseErrors() }
            .doOnSuccess { savePreference(it) }

    /**
     * Sends BlogQueries2.getBlogCount for the page and reads currentUserBlogPostList, giving an
     * empty list when the path is null.
     */
    fun getCurrentUserBlogPosts(page: Int): Single<List<BlogEntity>> =
            api.request(GraphQLBody(BlogQueries2.getBlogCount(page)))
                    .map { json -> gson.fromJson<ApiResponse<ResponseData>>(json, object : TypeToken<ApiResponse<ResponseData>>() {}.type) }
                    .doOnSuccess { response -> response.handleResponseErrors() }
                    .map { response -> response.data?.blogpostQueries?.currentUserBlogPostList?.list ?: emptyList() }

    fun saveBlogList(blogList: List<BlogEntity>): Single<Unit> {
        // fromCallable defers insertAll, so nothing is written until the Single is subscribed.
        return Single.fromCallable {
            blogsDao.insertAll(blogList)
        }
    }

    /**
     * The NetworkBoundResource carries blogPostId as an extra. Its result is the poll option from
     * the reply, or null when the reply has none.
     */
    fun getPollVoteResult(blogPostId: String, pollId: String, optionId: String): LiveData<Resource<PollOptionEntity?>> {
        return object : NetworkBoundResource<ApiResponse<PollResponse>, PollOptionEntity?>() {
            override fun loadFromNetwork(): LiveData<GQLResponse<JsonElement>> =
                    api.requestLiveData(GraphQLBody(NewsQuery.buildPollVoteQuery(pollId, optionId)))

            override fun getExtras(): Map<Any, Any> = mapOf("blogPostId" to blogPostId)

            override fun parseResponse(json: JsonElement): ApiResponse<PollResponse> =
                    gson.fromJson(json, object : TypeToken<ApiResponse<PollResponse>>() {}.type)

            override fun getApiError(item: ApiResponse<PollResponse>): ApiError? = item.errors?.firstOrNull()

            override fun convertResult(requestType: ApiResponse<PollResponse>): PollOptionEntity? = requestType.data?.option
        }.asLiveData()
    }

    /**
     * Sends the same BlogQueries2.deleteBlogPost query as deleteBlogPost and yields the deleteBlog
     * mutation result, or null when it is missing.
     */
    fun getBlogPostDetails(blogPostId: String): LiveData<Resource<BlogPostDetail?>> =
            object : NetworkBoundResource<ApiResponse<ResponseData>, BlogPostDetail?>() {

                override fun loadFromNetwork(): LiveData<GQLResponse<JsonElement>> =
                        api.requestLiveData(GraphQLBody(BlogQueries2.deleteBlogPost(blogPostId)))

                override fun parseResponse(json: JsonElement): ApiResponse<ResponseData> =
                        gson.fromJson<ApiResponse<ResponseData>>(json, object : TypeToken<ApiResponse<ResponseData>>() {}.type)

                override fun getApiError(item: ApiResponse<ResponseData>): ApiError? =
                        item.errors?.firstOrNull()

                override fun convertResult(requestType: ApiResponse<ResponseData>): BlogPostDetail? =
                        requestType.data?.blogpostMutations?.deleteBlog
            }.asLiveData()

    /**
     * handleResponseErrors runs inside flatMap, so any exception it throws becomes the Single's
     * error. A null deleteBlog result becomes a NullPointerException error.
     */
    fun deleteBlogPost(blogPostId: String): Single<BlogPostDetail> =
            api.request(GraphQLBody(BlogQueries2.deleteBlogPost(blogPostId)))
                    .map { json -> gson.fromJson<ApiResponse<ResponseData>>(json, object : TypeToken<ApiResponse<ResponseData>>() {}.type) }
                    .flatMap { response ->
                        response.handleResponseErrors()

                        val deleteBlog = response.data?.blogpostMutations?.deleteBlog

                        if (deleteBlog == null) {
                            Single.error(NullPointerException("deleteBlogPost"))
                        } else {
                            Single.just(deleteBlog)
                        }
                    }

    /**
     * Called only from getBlogsByDate, after the error check. Each save leaves its stored value
     * unchanged when the response lacks that value.
     */
    private fun savePreference(it: ApiResponse<ResponseData>) {
        saveSeasonIds(it)
        saveHomeTournamentId(it)
    }

    private fun saveHomeTournamentId(response: ApiResponse<ResponseData>) {
        // A null at any step of the path keeps the previously stored id.
        response.data?.settings?.formation?.tournament?.id?.let { homeTournamentId = it }
    }

    private fun saveSeasonIds(response: ApiResponse<ResponseData>) {
        // Seasons without a score or seasonId are dropped, so three seasons where one has no score
        // store two ids. takeIf turns an empty list into null, and then nothing is overwritten.
        val ids = response.data?.settings?.seasons
                ?.mapNotNull { it.score?.seasonId }
                ?.takeIf { it.isNotEmpty() }

        if (ids != null) {
            seasonIds = gson.toJson(ids)
        }
    }

    companion object
}
