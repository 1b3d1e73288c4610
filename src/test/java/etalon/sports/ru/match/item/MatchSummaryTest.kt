package etalon.sports.ru.match.item

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.match.events.ScoreChangeEntity
import app.match.events.SubstitutionEntity
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.match.item.summary.HeadToHeadListModel
import etalon.sports.ru.match.item.summary.HeadToHeadTotalStatModel
import etalon.sports.ru.match.item.summary.MatchSummaryAdapter
import etalon.sports.ru.match.item.summary.MatchSummaryScoreEventModel
import etalon.sports.ru.match.item.summary.MatchSummaryTeaserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.MatchStatus

/** The match screen's summary tab, opened as the app's router opens a match, against the stand-in backend. */
@RunWith(AppRunner::class)
class MatchSummaryTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing loaded")
    }

    private fun openSummary(matchId: String): () -> List<Any> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchActivity::class.java).putExtra("id", matchId)
        val activity = Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get()
        return {
            (activity.findViewById<RecyclerView>(etalon.sports.ru.match.R.id.recyclerView)?.adapter as MatchSummaryAdapter?)?.items.orEmpty()
        }
    }

    @Test
    fun finishedMatchShowsItsScoreGoalsAndEvents() {
        val items = openSummary("m11")
        val teaser = await { items().filterIsInstance<MatchSummaryTeaserModel>().firstOrNull() }

        assertEquals(MatchStatus.RESULT, teaser.status)
        assertEquals(2 to 1, teaser.home!!.score to teaser.away!!.score)
        assertEquals("Borussia Dortmund", teaser.home!!.team!!.name)
        // The goals block: each goal's minute and side, in match order.
        val goals = items().filterIsInstance<MatchSummaryScoreEventModel>().single().scoreEventList
        assertEquals(listOf(12 to "home", 19 to "away", 33 to "home"), goals.map { it.matchTime to it.team })
        // The live feed below holds the goals and the substitution.
        assertEquals(3, items().count { it is ScoreChangeEntity })
        assertTrue(items().any { it is SubstitutionEntity })
    }

    /** m73's teams met once before: the home side (Wald 04) lost. */
    @Test
    fun upcomingMatchShowsHeadToHeadTotalsFromTheHomeSide() {
        val items = openSummary("m73")
        val totals = await { items().filterIsInstance<HeadToHeadTotalStatModel>().firstOrNull() }

        assertEquals(listOf(1, 0, 0, 1), listOf(totals.matches, totals.winsHome, totals.draws, totals.winsAway))
        val meetings = items().filterIsInstance<HeadToHeadListModel>()
        assertEquals(1, meetings.size)
        assertTrue(meetings.single().isLast)
    }

    @Test
    fun liveGoalRaisesTheScore() {
        val items = openSummary("m61")
        val teaser = await { items().filterIsInstance<MatchSummaryTeaserModel>().firstOrNull() }
        assertEquals(MatchStatus.LIVE, teaser.status)
        assertEquals(1 to 0, teaser.home!!.score to teaser.away!!.score)

        // The backend plays the match on (a yellow card, then the away side's goal) until the goal arrives.
        var tries = 0
        while (teaser.away!!.score == 0 && tries++ < 4) {
            Thread.sleep(1500)
            server.backend.tick()
            repeat(100) { if (teaser.away!!.score == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        }
        assertEquals(1 to 1, teaser.home!!.score to teaser.away!!.score)
        assertTrue(items().any { it is ScoreChangeEntity && it.matchTime == 52 })
    }
}
