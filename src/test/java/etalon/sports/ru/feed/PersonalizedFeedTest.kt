package etalon.sports.ru.feed

import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.feed.module.getModule
import etalon.sports.ru.feed.module.personalizedFeedModule
import etalon.sports.ru.feed.personalize.PersonalizedFeedController
import io.reactivex.schedulers.Schedulers
import model.FeedTitleModel
import model.PersonalizedHeaderModel
import model.SelectableItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin

/**
 * The personalized-feed chooser's data against the stand-in backend: World football and the
 * backend's top tags (leagues, then clubs) under the header and section titles; a toggled tag is
 * saved (and read back as the selected tags, which the feed container makes tabs of).
 */
@RunWith(AppRunner::class)
class PersonalizedFeedTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun chooserListsTheBackendsTopTagsAndSavesTheSelection() {
        loadKoinModules(listOf(getModule(), personalizedFeedModule))
        val controller = GlobalContext.get().get<PersonalizedFeedController>()

        val items = controller.getFeedItems().subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(items.first() is PersonalizedHeaderModel)
        assertEquals(2, items.count { it is FeedTitleModel })
        val tags = items.filterIsInstance<SelectableItem>()
        assertEquals(listOf("world_football", "tag-bundesliga", "tag-pokal", "tag-bvb", "tag-rhein"), tags.map { it.id })

        val club = tags.first { it.title == "Borussia Dortmund" }
        controller.toggleTag(true, club.id!!).blockingAwait()
        controller.getAnalyticsParams().subscribeOn(Schedulers.io()).blockingGet()

        val saved = controller.getTagTypes().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(setOf(club.id), saved.filter { it.selected }.map { it.id }.toSet())
    }
}
