/*
 * Builds a private Koin application holding only the test's context and personalizedFeedModule,
 * and takes the PersonalizedFeedDao and its database from it. save and read run each DAO call on
 * the io scheduler and block for the result. The test saves tags, saves one again with a new
 * selected flag, and checks both reads: all tags, and the selected-only observation. tearDown
 * closes the database before the Koin application.
 */
package etalon.sports.ru.feed

import android.content.Context
import entity.Tag
import entity.TagType
import etalon.sports.ru.feed.module.personalizedFeedModule
import etalon.sports.ru.feed.personalize.PersonalizedFeedDao
import etalon.sports.ru.feed.personalize.PersonalizedFeedDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The personalized-feed tags of personalizedFeedModule are kept in tags_table. */
@RunWith(RobolectricTestRunner::class)
class PersonalizedFeedDaoTest {
    /**
     * A standalone KoinApplication, not the global one, so it is closed here instead of with
     * stopKoin.
     */
    private lateinit var koin: KoinApplication
    private lateinit var dao: PersonalizedFeedDao

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication() as Context
        koin = koinApplication { modules(module { single { context } }, personalizedFeedModule) }
        dao = koin.koin.get()
    }

    @After
    fun tearDown() {
        // The database comes from the same graph and is closed before that graph is dropped.
        koin.koin.get<PersonalizedFeedDatabase>().close()
        koin.close()
    }

    // Room refuses the main thread, as the app's Rx chains do: run each call on io.
    private fun save(vararg tags: Tag) =
        Completable.fromAction { dao.insertPersonalizedFeed(tags.toList()) }.subscribeOn(Schedulers.io()).blockingAwait()

    /**
     * Blocks the test thread until the io thread delivers the value.
     */
    private fun <T : Any> read(single: Single<T>): T = single.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun savedTagsReadBackAndOnlySelectedAreObserved() {
        val club = Tag("1", "Club", "CLB", "img", TagType.CLUB, true, "England")
        val league = Tag("2", "League", null, null, TagType.LEAGUE, false, null)
        save(club, league)
        // saving again replaces the row, selected flag included
        save(league.copy(isSelected = true))

        // Compared as sets, so the order of the returned rows is not checked.
        assertEquals(setOf(club, league.copy(isSelected = true)), read(dao.getAllTags()).toSet())
        // Unselecting the club leaves the league as the only selected tag, and only that tag comes
        // back from observeTags.
        save(club.copy(isSelected = false))
        assertEquals(listOf(league.copy(isSelected = true)), read(dao.observeTags()))
    }
}
