package etalon.sports.ru.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import etalon.sports.ru.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The chat tab lists the backend's rooms, pinned first, then by their last message. */
@RunWith(AppRunner::class)
class ChatRoomListTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun roomsLoadFromTheBackend() {
        val activity: Activity = Robolectric.buildActivity(
            Class.forName("etalon.sports.ru.chat.presentation.screen.rooms.ChatRoomListActivity").asSubclass(Activity::class.java)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(etalon.sports.ru.R.id.recyclerView)
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(etalon.sports.ru.R.id.txtTitle)?.text?.toString() }
        // The pinned room first, then the newest conversation first.
        assertEquals(listOf("Spieltag", "Transfergerüchte", "Allgemein"), titles)
    }
}
