package etalon.sports.ru.match.list

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util.MyTeamItem
import backend.BackendRule
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.AppRunner
import etalon.sports.ru.match.MatchResIds
import etalon.sports.ru.match.R
import etalon.sports.ru.match.item.MatchActivity
import etalon.sports.ru.match.model.TournamentModel
import etalon.sports.ru.match.world.WorldFootballFragment
import etalon.sports.ru.match.world.WorldFootballMatchCenterFragment
import etalon.sports.ru.more.notification.widget.SystemNotificationItem
import matches.MatchItem
import matches.TourRequest
import org.junit.After
import org.junit.Before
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
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** MainActivity's matches tab, either form the remote config picks, against the stand-in backend. */
@RunWith(AppRunner::class)
class MatchTabsTest {
    @get:Rule
    val server = BackendRule()

    /**
     * The day tab lists the device's day. The stand-in's day (m61 began 34 minutes ago, m63 starts in
     * three and a half hours) stands whole in it only away from midnight, so the tests take a zone
     * where it is about midday now, on the system zone's date (the app keeps a date format made in that zone).
     */
    private val systemZone = TimeZone.getDefault()

    @Before
    fun midday() {
        val now = ZonedDateTime.now(systemZone.toZoneId())
        val seconds = (now.offset.totalSeconds + (12 - now.hour) * 3600).coerceIn(-18 * 3600, 18 * 3600)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(seconds)))
    }

    @After
    fun tearDown() {
        stopKoin()
        TimeZone.setDefault(systemZone)
    }

    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun awaitItems(list: () -> RecyclerView?, ready: (List<Any>) -> Boolean): List<Any> {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val items = (list()?.adapter as ListDelegationAdapter<List<Any>>?)?.items.orEmpty()
            if (ready(items)) return items
            Thread.sleep(25)
        }
        throw AssertionError("the matches did not load")
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val backendMatches get() = server.backend.store.all("matches")
    private fun Map<String, Any?>.team(side: String) = ((this[side] as Map<*, *>)["team"] as Map<*, *>)["id"]
    private fun Map<String, Any?>.start() = (this["scheduledAtStamp"] as Number).toLong()

    @Test
    fun scheduleListsTheClubsSeasonMatchesUnderTournamentChips() {
        val fragment = host(MatchListFragment())
        val items = awaitItems({ fragment.view?.findViewById(R.id.chipsRecycler) }) { items -> items.any { it is MatchItem } }
        val matches = items.filterIsInstance<MatchItem>()

        // The first season of the spinner, 2024/25: the league and the cup.
        val expected = backendMatches.filter { (it["season"] as Map<*, *>)["id"] in listOf("bl-2425", "pokal-2425") && "borussia_dortmund" in listOf(it.team("home"), it.team("away")) }
            .sortedBy { it.start() }.map { it["id"] }
        assertEquals(expected, matches.map { it.id })
        val chips = fragment.requireView().findViewById<ChipGroup>(R.id.chipGroup)
        assertEquals(listOf("All", "Bundesliga", "DFB-Pokal"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // The chips stand above the list; a result row (m11, Dortmund 2:1 Rhein United) shows home, score, away from the left.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chipsRecycler)
        val chipAt = IntArray(2).also { chips.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        assertTrue(chipAt[1] + chips.height <= listAt[1])
        val result = items.indexOfFirst { it is MatchItem && it.id == "m11" }
        list.scrollToPosition(result)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(result)!!.itemView
        fun left(text: String) = views(row).single { it is TextView && it.text.toString() == text }.left
        assertTrue(left("Borussia Dortmund") < left("2 : 1") && left("2 : 1") < left("Rhein United"))
        // A tap on a tournament chip keeps that tournament's matches only; one chip stays checked, a second tap keeps it.
        val cupChip = chips.getChildAt(2) as Chip
        cupChip.performClick()
        val cup = awaitItems({ fragment.view?.findViewById(R.id.chipsRecycler) }) { items -> items.filterIsInstance<MatchItem>().size == 1 }
        assertEquals(listOf("m-cup1"), cup.filterIsInstance<MatchItem>().map { it.id })
        cupChip.performClick()
        assertEquals(listOf(false, false, true), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).isChecked })
        // The live match is the one the arrow scrolls to, and keeps its state.
        assertEquals(MatchStatus.LIVE, matches.single { it.id == "m61" }.status)
        // A row shows a month header where the month changes from the row above.
        val zone = ZoneId.systemDefault()
        fun month(m: MatchItem) = Instant.ofEpochSecond(m.startTime).atZone(zone).month
        matches.zipWithNext().forEach { (before, row) -> assertEquals(row.id, month(before) != month(row), row.isDateVisible) }
    }

    /** With the system's notifications off, a past season (2023/24: m-old1, played) still lists its matches: it has no next match to put the notifications row above. */
    @Test
    fun aPastSeasonListsItsMatchesWhileNotificationsAreOff() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val fragment = host(MatchListFragment())
        awaitItems({ fragment.view?.findViewById(R.id.chipsRecycler) }) { items -> items.any { it is MatchItem } }
        fragment.requireView().findViewById<Spinner>(R.id.spinner).setSelection(1)
        val past = awaitItems({ fragment.view?.findViewById(R.id.chipsRecycler) }) { items -> items.filterIsInstance<MatchItem>().map { it.id } == listOf("m-old1") }
        assertTrue(past.none { it is SystemNotificationItem })
    }

    @Test
    fun worldDayListsTodaysMatchesByTournamentWithTheClubsFirst() {
        val fragment = host(WorldFootballMatchCenterFragment.newInstance())
        val items = awaitItems({ fragment.view?.findViewById(R.id.itemsRecyclerView) }) { items -> items.any { it is MatchItem } }

        val today = LocalDate.now()
        val expected = backendMatches.filter { Instant.ofEpochSecond(it.start()).atZone(ZoneId.systemDefault()).toLocalDate() == today }.sortedBy { it.start() }
        fun following(i: Int) = items.drop(i + 1).takeWhile { it is MatchItem }.map { (it as MatchItem).id }
        // The club's matches are pinned on top under their own header...
        val clubs = expected.filter { "borussia_dortmund" in listOf(it.team("home"), it.team("away")) }.map { it["id"] }
        assertEquals(clubs, if (items.first() is MyTeamItem) following(0) else emptyList<String>())
        // ...then each tournament's header and its matches in start order.
        val groups = items.withIndex().filter { it.value is TournamentModel }.associate { (i, header) -> (header as TournamentModel).name to following(i) }
        val tournament = { m: Map<String, Any?> -> ((m["season"] as Map<*, *>)["tournament"] as Map<*, *>)["name"] }
        assertEquals(expected.groupBy(tournament).mapValues { (_, ms) -> ms.map { it["id"] } }, groups)
        // The live row shows both teams and the score.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        val live = items.indexOfFirst { it is MatchItem && it.id == "m61" }
        list.scrollToPosition(live)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(list.findViewHolderForAdapterPosition(live)!!.itemView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Rhein United", "Borussia Dortmund", "1 : 0")))
    }

    /** Two matches of a tour on different days of one month: the later one shows the day-change divider. */
    @Test
    fun worldDayDividesATourWhereTheDayChanges() {
        val fragment = host(WorldFootballFragment.newInstance(LocalDate.now().toString())) as WorldFootballFragment
        val loaded = awaitItems({ fragment.view?.findViewById(R.id.itemsRecyclerView) }) { items -> items.any { it is MatchItem } }
        val tenth = LocalDate.now().withDayOfMonth(10).atTime(15, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
        val first = loaded.filterIsInstance<MatchItem>().first()
        val later = first.copy(id = "b", scheduledAt = tenth + 24 * 3600)
        fragment.showMatchesByTournaments(listOf(TourRequest(TournamentModel("Cup", null), mutableListOf(first.copy(id = "a", scheduledAt = tenth), later))), null)
        assertTrue(later.showDivider)
    }

    /** A tap on a row of either tab opens the match screen on that match, with the extras of the app's router. */
    @Test
    fun tappingAScheduleOrDayRowOpensItsMatchScreen() {
        fun tap(fragment: Fragment, list: Int, id: String): Intent {
            val items = awaitItems({ fragment.view?.findViewById(list) }) { items -> items.any { it is MatchItem } }
            val recycler = fragment.requireView().findViewById<RecyclerView>(list)
            val position = items.indexOfFirst { it is MatchItem && it.id == id }
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            return shadowOf(fragment.requireActivity()).nextStartedActivity
        }
        fun extras(intent: Intent) = listOf(intent.component?.className) + listOf("id", "season_id", "home_team_id", "away_team_id").map { intent.getStringExtra(it) }

        val schedule = tap(host(MatchListFragment()), R.id.chipsRecycler, "m71")
        assertEquals(listOf(MatchActivity::class.java.name, "m71", "bl-2425", "borussia_dortmund", "alpen_fc"), extras(schedule))
        val day = tap(host(WorldFootballMatchCenterFragment.newInstance()), R.id.itemsRecyclerView, "m61")
        assertEquals(listOf(MatchActivity::class.java.name, "m61", "bl-2425", "rhein_united", "borussia_dortmund"), extras(day))
        // The match screen then shows that match.
        val toolbar = Robolectric.buildActivity(MatchActivity::class.java, schedule).setup().get().findViewById<Toolbar>(MatchResIds.toolbar)
        awaitItems({ null }) { toolbar.title?.isNotEmpty() == true }
        assertEquals("Borussia Dortmund - Alpen FC", toolbar.title)
    }

    /** Leaving the app and coming back: the day list follows its live match again, once (the socket is neither dropped for good nor doubled), and both its rows (the club's pinned copy too) show the backend's goal. */
    @Test
    fun worldDayFollowsTheLiveMatchAgainAfterAPause() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = WorldFootballMatchCenterFragment.newInstance()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val items = awaitItems({ fragment.view?.findViewById(R.id.itemsRecyclerView) }) { items -> items.any { it is MatchItem } }
        val live = items.filterIsInstance<MatchItem>().first { it.id == "m61" }
        assertEquals("34", live.time)

        controller.pause().resume()
        // Ticks sent before the subscription reaches the backend are lost: the match has four.
        var tries = 0
        while (live.time == "34" && tries++ < 4) {
            Thread.sleep(1500)
            server.backend.tick()
            repeat(100) { if (live.time == "34") { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        }
        // After the yellow card, the away side's goal (one event at a time: the socket's messages may come in any order).
        if (live.time == "39") server.backend.tick()
        repeat(100) { if (live.time != "52") { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } // a second subscription's copy of the goal would come now
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        val rows = items.indices.filter { (items[it] as? MatchItem)?.id == "m61" }.map { at ->
            list.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            texts(list.findViewHolderForAdapterPosition(at)!!.itemView)
        }
        assertEquals(2, rows.size)
        rows.forEach { assertTrue(it.toString(), it.containsAll(listOf("52'", "1 : 1"))) }
    }
}
