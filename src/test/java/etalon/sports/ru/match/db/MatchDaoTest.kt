/*
 * Builds a private Koin application instead of using the global context. It holds the Robolectric
 * application context, gsonModule and the match module. From it the test takes the db package's
 * MatchRepository and exercises it on Robolectric's SQLite. Writes go through
 * Completable.fromAction and reads through Single, both subscribed on the io scheduler and blocked
 * on. The match helper varies id, home team, time, status and form while fixing the away team and
 * season_1. tearDown closes the MatchDatabase before the Koin application.
 */
package etalon.sports.ru.match.db

import android.content.Context
import app.match.FormResult
import app.match.Match
import app.match.MatchTeam
import app.match.PlayerPhoto
import app.match.Team
import app.match.Tournament
import app.match.TournamentSeason
import app.match.events.EventEntity
import app.match.events.ScoreChangeEntity
import app.match.model.PlayerRef
import etalon.sports.installed.module.gsonModule
import summary.EventTeamModel
import summary.MatchDetails
import summary.MatchEventSource
import summary.TeamInfo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.MatchStatus
import etalon.sports.ru.match.module.module as matchModule

/** The match database of MatchModule stores and reads matches in Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class MatchDaoTest {
    private lateinit var koin: KoinApplication
    private lateinit var dao: MatchRepository

    @Before
    fun setUp() {
        // Registered as a single so the modules' definitions can obtain a Context from this
        // application.
        val context = RuntimeEnvironment.getApplication() as Context
        koin = koinApplication {
            modules(module { single { context } }, gsonModule, matchModule)
        }
        dao = koin.koin.get()
    }

    @After
    fun tearDown() {
        // The database is fetched from the same Koin application so the instance the DAO used is
        // the one closed.
        koin.koin.get<MatchDatabase>().close()
        koin.close()
    }

    /**
     * Home team id, logo and form vary per match. The away team has null logo and form. Every
     * match lands in season "season_1" of a Bundesliga tournament.
     */
    private fun match(id: String, homeId: String, at: Long, status: MatchStatus, form: List<FormResult>? = null) = Match(
        id = id,
        status = status,
        currentMinute = null,
        home = MatchTeam(Team(homeId, "Home $id", PlayerPhoto("logo-$id"), null, form), 1, 0),
        away = MatchTeam(Team("away_$id", "Away $id", null, null, null), 2, 0),
        scheduledAt = at,
        season = TournamentSeason("season_1", "2026", Tournament("Bundesliga", null)),
        bettingOdds = null,
    )

    /**
     * Blocks the test thread on a read that runs on the io scheduler.
     */
    private fun <T> Single<T>.read(): T = subscribeOn(Schedulers.io()).blockingGet()

    private fun save(list: List<Match>) =
        Completable.fromAction { dao.saveMatches(list) }.subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun savedMatchesReadBackBySeasonAndTeam() {
        // Gives the first match a two-entry form list so list-typed columns are exercised on
        // write.
        val first = match("m1", "bvb", 1_000, MatchStatus.RESULT, listOf(FormResult(3), FormResult(-1)))
        save(listOf(first, match("m2", "other", 2_000, MatchStatus.RESULT)))

        // Only m1 has home team bvb, so m2, saved in the same season, must be filtered out.
        val read = dao.getMatchesByIds("bvb", listOf("season_1")).read()

        // Equality with the saved value means every field survived the round trip.
        assertEquals(listOf(first), read)
        // Empty list and object columns (NULL) read back as null instead of failing.
        assertNull(read.single().bettingOdds)
        assertNull(read.single().away?.team?.lastFive)
    }

    @Test
    fun currentMatchKeepsToTheTeamWhateverTheStatus() {
        // Another team's NOT_STARTED match lies nearest in time; the current match is the team's.
        save(listOf(match("other", "rival", 100_000, MatchStatus.NOT_STARTED), match("own", "bvb", 120_000, MatchStatus.RESULT)))

        // The rival's match sits exactly at the time passed (100_000) and has the status passed.
        // Even so, the result must be bvb's RESULT match at 120_000.
        val current = dao.getCurrentMatch(100_000, "bvb", 50_400, 57_600, MatchStatus.NOT_STARTED, "germany").read()

        assertEquals("own", current.id)
    }

    @Test
    fun summaryReadsBackWithItsEventsTyped() {
        // matchTime is set through apply rather than the constructor, so the test also shows it is
        // persisted.
        val goal = ScoreChangeEntity(team = "home", goalScorer = PlayerRef(id = "p9", lastName = "Striker")).apply { matchTime = 12 }
        // Builds one side with the given score, reusing the id for several TeamInfo fields.
        val side = { id: String, score: Int -> EventTeamModel(score, 0, TeamInfo(id, id, null, null, null, id), null) }
        val summary = MatchDetails(
            id = "m1",
            statistic = MatchEventSource(
                "m1", MatchStatus.LIVE, "12", null, null, null, null, null, 1_000,
                listOf(EventEntity("e1", "score_change", 1_720, goal)), side("bvb", 1), side("rival", 0), null, null, null,
            ),
        )
        Completable.fromAction { dao.saveTeamProfile(summary) }.subscribeOn(Schedulers.io()).blockingAwait()

        // getTeamProfile reads the stored MatchDetails back by its id; !! fails if the statistic
        // was not stored.
        val read = dao.getTeamProfile("m1").read().statistic!!

        assertEquals(MatchStatus.LIVE, read.status)
        assertEquals(1, read.homeTeam?.score)
        val event = read.events!!.single()
        assertEquals("score_change", event.type)
        // The cast succeeds only if the stored event value is rebuilt as a ScoreChangeEntity.
        assertEquals("Striker", (event.value as ScoreChangeEntity).goalScorer?.lastName)
        assertEquals(12, (event.value as ScoreChangeEntity).matchTime)
    }
}
