package etalon.sports.ru.standing

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import etalon.sports.ru.AppRunner
import etalon.sports.ru.standing.list.HeaderItem
import etalon.sports.ru.standing.list.StandingAdapter
import etalon.sports.ru.standing.model.TeamStandingLineModel
import etalon.sports.ru.standing.tournament.TournamentActivity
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
import org.robolectric.annotation.Config

/** The league's standings from the team tab: the season's table from the backend, switched between all, home and away. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TournamentActivityTest {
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
        throw AssertionError("the standings did not load")
    }

    @Test
    fun showsTheSeasonStandingsWithAllHomeAndAway() {
        // The extra the app's router (IntentRouter.getGalleryIntent) puts in.
        val intent = Intent(RuntimeEnvironment.getApplication(), TournamentActivity::class.java).putExtra("season_id", "bundesliga")
        val activity = Robolectric.buildActivity(TournamentActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(ViewIds.recyclerView).adapter as StandingAdapter
        val chips = activity.findViewById<ChipGroup>(ViewIds.chipGroup)

        val all = await { adapter.items.filterIsInstance<TeamStandingLineModel>().takeIf { it.isNotEmpty() } }
        assertEquals(3, chips.childCount)
        assertEquals((1..6).toList(), all.map { it.rank })
        assertEquals(HeaderItem::class.java, adapter.items.last()::class.java)

        // Laid out on a phone: the filters stand above the list, a row is one line of the table.
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val chipAt = IntArray(2).also { chips.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        assertTrue(chipAt[1] + chips.height <= listAt[1])
        assertTrue(list.getChildAt(0).height in 1..list.height / 8)

        // A tap on "Home" switches the table; one filter stays checked, a second tap keeps it.
        val homeChip = chips.getChildAt(1) as Chip
        homeChip.performClick()
        val home = await { adapter.items.filterIsInstance<TeamStandingLineModel>().takeIf { adapter.items.last() !is HeaderItem } }
        assertEquals(6, home.size)
        homeChip.performClick()
        assertEquals(listOf(false, true, false), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).isChecked })
    }
}
