package etalon.sports.ru.news

import android.os.Looper
import app.content.model.NewsEntity
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.LoadState
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.Resource
import etalon.sports.ru.content.enums.EntityType
import etalon.sports.ru.news.module.newsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** The tag feed: selecting a tag loads the backend's articles of that tag, through the news module's view model. */
@RunWith(AppRunner::class)
class NewsTagViewModelTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tagFeedLoadsTheTagsArticles() {
        loadKoinModules(listOf(newsModule, CommentModule2.module))
        val viewModel = GlobalContext.get().get<NewsTagViewModel>()
        val results = mutableListOf<Resource<List<NewsEntity>>>()
        viewModel.getNewsListByTag().observeForever { results += it }

        viewModel.selectTag("tag-pokal", EntityType.TAG)
        val end = System.currentTimeMillis() + 10_000
        while (results.none { it.status != LoadState.LOADING } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val loaded = results.last()
        assertEquals(LoadState.SUCCESS, loaded.status)
        assertEquals(listOf("n3"), loaded.data!!.map { it.id })
        assertTrue(viewModel.toNewsItems(loaded.data!!).single().tags.any { it.id == "tag-pokal" })
    }
}
