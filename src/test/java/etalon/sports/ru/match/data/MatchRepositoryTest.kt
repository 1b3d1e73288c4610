/*
 * Takes MatchRepository from the global Koin context and runs it against the backend that
 * BackendRule serves. Every Rx result is subscribed on the io scheduler and blocked on, so the
 * work runs off the test thread. The tests cover a match summary and its read-back through
 * getTeamProfile, the lineup and season match list, and the offline path. For the offline path,
 * values loaded while the backend answers must equal what comes back after the backend is stopped.
 */
package etalon.sports.ru.match.data

import app.match.events.ScoreChangeEntity
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.match.MatchRepository
import io.reactivex.schedulers.Schedulers
import matches.MatchSummaryParams
import matches.TourQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import status.MatchStatus

/** The match operations as the app's MatchRepository runs them against the stand-in backend. */
@RunWith(AppRunner::class)
class MatchRepositoryTest {
    @get:Rule
    val server = BackendRule()

    /**
     * lazy, so Koin is resolved on first use inside a test rather than when the test instance is
     * constructed.
     */
    private val repository by lazy { GlobalContext.get().get<MatchRepository>() }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun summaryBringsEventsSidesStandingsAndIsStored() {
        // The MatchSummaryParams carry the match id plus a TourQuery of season and team ids; !!
        // fails the test if the repository yields null.
        val details = repository.getMatchSummary(MatchSummaryParams("m11", TourQuery("bl-2425", listOf("borussia_dortmund")))).subscribeOn(Schedulers.io()).blockingGet()!!
        val match = details.statistic!!
        assertEquals(MatchStatus.RESULT, match.status)
        assertEquals(2, match.homeTeam!!.score)
        assertEquals("Stadion Dortmund", match.venue!!.name)
        assertEquals(7, match.events!!.size)
        assertTrue(match.events!!.any { it.value is ScoreChangeEntity })
        // single() requires exactly one standings table for the season.
        assertTrue(details.statisticSeason!!.single().rows.isNotEmpty())
        // Read back from summary_match_table.
        assertEquals(match.events!!.size, repository.getTeamProfile("m11").subscribeOn(Schedulers.io()).blockingGet().statistic!!.events!!.size)
    }

    @Test
    fun lineupAndSeasonMatches() {
        val lineup = repository.getMatchLineup("m11").subscribeOn(Schedulers.io()).blockingGet()!!
        assertEquals(14, lineup.home!!.lineupList!!.size)
        val matches = repository.getStatSeasonMatchList("borussia_dortmund", listOf("bl-2425")).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(8, matches.size)
    }

    /** Offline, the schedule and a match's statistic come from what the last load stored. */
    @Test
    fun scheduleAndStatisticFallBackToTheDatabaseOffline() {
        // Lambdas so the identical calls can be repeated before and after the backend stops; ids
        // are sorted so row order cannot affect the comparison.
        val matches = { repository.getStatSeasonMatchList("borussia_dortmund", listOf("bl-2425")).subscribeOn(Schedulers.io()).blockingGet().map { it.id }.sorted() }
        val statistic = { repository.getMatchStatistic("m11").subscribeOn(Schedulers.io()).blockingGet() }
        // Both reads happen while the backend still answers, which also stores their results.
        val online = matches() to statistic()
        // From here on, the same calls can only be answered from what was stored.
        server.backend.stop()
        assertEquals(8, online.first.size)
        // Compares the pair of id list and statistic, so both must match their online values.
        assertEquals(online, matches() to statistic())
    }
}
