/*
 * Exercises the news repository against the test backend. It loads the world and main football
 * feeds and waits until each page is readable from the local database under its own type. It then
 * stops the backend and reloads the main feed, checking that the cached page comes back together
 * with a non-null offline part. The repository is taken from Koin after the news module is loaded,
 * and every call runs on the io scheduler and blocks.
 */
package etalon.sports.ru.news

import app.content.model.NewsType
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.news.module.newsModule
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin

/** The main football feed: its page is cached on the side as its own feed, and offline the cache answers with it. */
@RunWith(AppRunner::class)
class NewsRepositoryTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * This passes a far-future value and a limit of 20, the same page size the network loads use,
     * and blocks on the io scheduler.
     */
    private fun NewsRepository.cached(type: NewsType) = loadNewsFromDb(Long.MAX_VALUE / 2, 20, type).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun offlineTheMainFeedAnswersWithItsOwnNewsNotTheWorldFootballFeeds() {
        loadKoinModules(newsModule)
        val repository = GlobalContext.get().get<NewsRepository>()

        val world = repository.loadWorldFootballNewsList(1, null, 20).subscribeOn(Schedulers.io()).blockingGet().first
        // Caching trails the network result, so this makes up to 100 polls 20 ms apart until the
        // cached count matches the page. return@repeat only skips that pass's sleep, and polling
        // goes on to the end.
        repeat(100) { if (repository.cached(NewsType.WORLD_FOOTBALL).size == world.size) return@repeat; Thread.sleep(20) }
        val main = repository.loadMainFootballNewsList(1, null, 20).subscribeOn(Schedulers.io()).blockingGet().first
        repeat(100) { if (repository.cached(NewsType.MAIN_FOOTBALL).size == main.size) return@repeat; Thread.sleep(20) }
        // the editorial news alone
        assertEquals(listOf("n7", "n4", "n1"), main.map { it.id })

        server.backend.stop()
        // With the backend stopped, the third part must be non-null and the first must equal the
        // main page in order, with no world feed items mixed in.
        val (cached, _, offline) = repository.loadMainFootballNewsList(1, null, 20).subscribeOn(Schedulers.io()).blockingGet()
        assertNotNull(offline)
        assertEquals(main.map { it.id }, cached.map { it.id })
    }
}
