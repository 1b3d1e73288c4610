/*
 * Checks three rules of the match lists without Android: server status strings map onto
 * MatchStatus through both parseMatchStatus and MatchHelper.toMatchStatus,
 * LiveMatchChecker.isWithinTwoHours takes a start one hour ahead but not three, and gsonModule's
 * Gson reads a teaser match. The Gson test builds its own koinApplication, so no global Koin
 * context is started or needs stopping.
 */
package etalon.sports.ru.match.other

import app.match.Match
import com.google.gson.Gson
import etalon.sports.installed.module.gsonModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import status.MatchStatus

/** The rules the match lists rest on: server statuses, the live-socket window, the teaser's JSON. */
class MatchRulesTest {
    @Test
    fun serverStatusesMapToTheStatusesTheListsDrawBy() {
        assertEquals(MatchStatus.RESULT, parseMatchStatus("closed"))
        assertEquals(MatchStatus.NOT_STARTED, parseMatchStatus("not_started"))
        assertEquals(MatchStatus.LIVE, MatchHelper.toMatchStatus("live"))
        // A status with no mapping of its own, such as abandoned, falls to UNKNOWN.
        assertEquals(MatchStatus.UNKNOWN, parseMatchStatus("abandoned"))
    }

    @Test
    fun liveSocketsOpenOnlyForMatchesStartingWithinTwoHours() {
        // Epoch seconds, the unit the checker is given here.
        val now = System.currentTimeMillis() / 1000
        assertTrue(LiveMatchChecker.isWithinTwoHours(now + 3600))
        assertFalse(LiveMatchChecker.isWithinTwoHours(now + 3 * 3600))
    }

    @Test
    fun teaserMatchJsonReadsThroughTheAppGson() {
        val gson = koinApplication { modules(gsonModule) }.koin.get<Gson>()
        // The JSON names differ from the model's properties (scheduledAtStamp, logo.main,
        // lastFive.pointsDiff), so only the module's Gson setup turns them into scheduledAt,
        // logo.url and lastFive.name.
        val json = """{"id":"m1","status":"closed","currentMinute":"90","scheduledAtStamp":1727000000,
            "home":{"team":{"id":"bvb","name":"Dortmund","logo":{"main":"l.png"},"lastFive":[{"pointsDiff":2}]},"score":2,"penaltyScore":0}}"""

        val match = gson.fromJson(json, Match::class.java)

        assertEquals(MatchStatus.RESULT, match.status)
        assertEquals(1727000000L, match.scheduledAt)
        assertEquals("l.png", match.home?.team?.logo?.url)
        assertEquals(2, match.home?.team?.lastFive?.single()?.name)
    }
}
