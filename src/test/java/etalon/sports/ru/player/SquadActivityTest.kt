package etalon.sports.ru.player

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.player.list.PlayerListAdapter
import etalon.sports.ru.player.list.SquadActivity
import model.PositionGroupItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The squad: the backend's roster, one section a position in a fixed order, the players loaned out last. */
@RunWith(AppRunner::class)
class SquadActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsThePlayersByPosition() {
        val activity = Robolectric.buildActivity(SquadActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(etalon.sports.ru.match.MatchResIds.recycler).adapter as PlayerListAdapter
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.itemCount > 0) return@repeat
            Thread.sleep(25)
        }
        val sections = adapter.items.filterIsInstance<PositionGroupItem>()
        assertEquals(listOf("Goalkeepers", "Defenders", "Midfielders", "Forwards", "Out on loan"), sections.map { it.title })
        assertEquals(listOf("boru-14"), sections.last().players.map { it.career.player.id })
    }
}
