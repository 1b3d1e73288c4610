package etalon.sports.ru.player

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.player.list.PlayerListAdapter
import etalon.sports.ru.player.list.SquadActivity
import etalon.sports.ru.player.profile.PlayerActivity
import app.binding3.PlayerCardBinding2
import app.binding3.PlayerEventsBinding
import model.PositionGroupItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The squad: a list from under its bar to the window's bottom with the backend's roster, one section a position in a fixed order, each by shirt number, the players loaned out last; each row with the player's own figures; a tap opens the player. */
@RunWith(AppRunner::class)
class SquadActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun listsThePlayersByPosition() {
        val controller = Robolectric.buildActivity(SquadActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(etalon.sports.ru.match.MatchResIds.recycler)
        val adapter = list.adapter as PlayerListAdapter
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.itemCount > 0 && list.childCount > 0) return@repeat
            Thread.sleep(25)
        }
        // The list runs from under the bar to the window's bottom.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        assertEquals(listOf(activity.findViewById<View>(R.id.toolbar).bottom, activity.window.decorView.height), listOf(at[1], at[1] + list.height))
        val sections = adapter.items.filterIsInstance<PositionGroupItem>()
        assertEquals(listOf("Goalkeepers", "Defenders", "Midfielders", "Forwards", "Out on loan"), sections.map { it.title })
        assertEquals(listOf("boru-14"), sections.last().players.map { it.career.player.id })
        // Within a section by shirt number, as numbers (2 before 13, 9 before 10).
        assertEquals(listOf("2", "3", "4", "5", "13"), sections[1].players.map { it.career.jerseyNumber })
        assertEquals(listOf("9", "10", "11"), sections[3].players.map { it.career.jerseyNumber })

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        val keepers = PlayerEventsBinding.bind(list.findViewHolderForAdapterPosition(adapter.items.indexOf(sections.first()))!!.itemView).recyclerView
        // A section's players stand side by side, more than one in view.
        val defenders = PlayerEventsBinding.bind(list.findViewHolderForAdapterPosition(adapter.items.indexOf(sections[1]))!!.itemView).recyclerView
        assertTrue(defenders.childCount > 1 && defenders.getChildAt(1).left >= defenders.getChildAt(0).right)
        // A row's matches / goals / assists are the player's own, as his profile counts them (Krüger, Roth, Wagner).
        val forwards = PlayerEventsBinding.bind(list.findViewHolderForAdapterPosition(adapter.items.indexOf(sections[3]))!!.itemView).recyclerView
        assertEquals(listOf("7 / 4 / -", "7 / 6 / -", "7 / 2 / -"), (0..2).map { PlayerCardBinding2.bind(forwards.findViewHolderForAdapterPosition(it)!!.itemView).statusView.text.toString() })
        keepers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        assertEquals(sections.first().players.first().career.player.id, next.getStringExtra("player_id"))
        controller.pause().stop().destroy()
    }
}
