/*
 * Drives the MatchPresenter that Koin builds with a recording MatchView. The view appends every
 * delivered match list and every (matchId, event) pair to two lists and ignores the other
 * callbacks. Results arrive asynchronously, so each test polls those lists while idling
 * Robolectric's main looper. One test loads a season's schedule. The other subscribes to m61's
 * live socket and advances the backend until an event lands. stopKoin after each test clears the
 * global context in which loadKoinModules put matchModule.
 */
package etalon.sports.ru.match

import app.match.events.EventEntity
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.match.module.matchModule
import matches.MatchItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.shadows.ShadowLooper
import status.MatchStatus

/** The schedule's presenter as the screens get it from Koin, against the stand-in backend. */
@RunWith(AppRunner::class)
class MatchPresenterTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Accumulates across deliveries: two deliveries of the same list would double its size.
     */
    private val matches = mutableListOf<MatchItem>()
    private val events = mutableListOf<Pair<String, EventEntity>>()
    private val view = object : MatchView {
        override fun showMatchesByTeamSeasons(matchList: List<MatchItem>, error: Throwable?) { matches += matchList }
        // Records the match id with the event, so the live test can check which match the socket
        // reported for.
        override fun showMatchEvent(matchId: String, event: EventEntity) { events += matchId to event }
        override fun showError(refreshing: Boolean, error: Throwable?) {}
        override fun setProgressVisible(visible: Boolean) {}
        override fun handleServerError(exception: ServerErrorException) {}
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s, sleeping 20 ms and then running queued main-looper work each round. On
     * timeout it returns quietly and leaves the failure to the assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun scheduleListsTheSeasonsMatches() {
        loadKoinModules(matchModule)
        // parametersOf hands the recording view to the presenter's Koin definition.
        val presenter = GlobalContext.get().get<MatchPresenter> { parametersOf(view) }
        presenter.loadMatchesByTeamSeasons(listOf("bl-2425"))
        waitFor { matches.isNotEmpty() }
        assertEquals(8, matches.size)
        assertEquals(MatchStatus.LIVE, matches.single { it.id == "m61" }.status)
        presenter.dispose()
    }

    /** The live socket: the backend plays the live match on, and its next event reaches the screen. */
    @Test
    fun liveMatchEventsReachTheScreen() {
        loadKoinModules(matchModule)
        val presenter = GlobalContext.get().get<MatchPresenter> { parametersOf(view) }
        presenter.subscribeMatchSocket2("m61")
        // Ticks sent before the subscription reaches the backend are lost: the match has four.
        var tries = 0
        // At most 4 rounds. Each round waits 1.5 s so the subscription can reach the backend,
        // advances the backend one tick, then polls up to 100 × 20 ms = 2 s for an event.
        while (events.isEmpty() && tries++ < 4) {
            Thread.sleep(1500)
            server.backend.tick()
            repeat(100) { if (events.isEmpty()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        }
        // first() throws NoSuchElementException if no event arrived after all four rounds.
        val (matchId, event) = events.first()
        assertEquals("m61", matchId)
        assertTrue(event.id.startsWith("ev"))
        presenter.dispose()
    }
}
