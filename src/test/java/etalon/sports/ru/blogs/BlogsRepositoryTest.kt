package etalon.sports.ru.blogs

import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.blogs.module.getModule
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin

/** The blog list: a page of the backend's posts, and offline the cached posts with the error. */
@RunWith(AppRunner::class)
class BlogsRepositoryTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun blogListLoadsFromTheBackendAndFromTheCacheOffline() {
        loadKoinModules(getModule())
        val repository = GlobalContext.get().get<BlogsRepository>()

        val (posts, page, error) = repository.getBlogsPageWithFallback(1, 20, null).subscribeOn(Schedulers.io()).blockingGet()
        assertNull(error)
        // the draft b4 is its author's only
        assertEquals(listOf("b1", "b2", "b3"), posts.map { it.id }.sorted())
        // fewer posts than asked for: the last page
        assertEquals("2", page!!.byCursor.endCursor)
        assertFalse(page.byCursor.hasNextPage)

        // The page is cached on the side; offline, the cache answers together with the error.
        repeat(100) { if (repository.getBlogsListFromDatabase(Long.MAX_VALUE / 2, 20).subscribeOn(Schedulers.io()).blockingGet().size == posts.size) return@repeat; Thread.sleep(20) }
        server.backend.stop()
        val (cached, noPage, offline) = repository.getBlogsPageWithFallback(1, 20, null).subscribeOn(Schedulers.io()).blockingGet()
        assertNotNull(offline)
        assertNull(noPage)
        assertEquals(posts.map { it.id }.sorted(), cached.map { it.id }.sorted())
    }
}
