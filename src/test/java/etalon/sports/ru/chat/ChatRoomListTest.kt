package etalon.sports.ru.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The chat tab lists the backend's rooms, pinned first, then by their last message; a tap opens the room. */
@RunWith(AppRunner::class)
class ChatRoomListTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun roomsLoadFromTheBackend() {
        // The main screen's chat tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.menu_chat
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.supportFragmentManager.findFragmentByTag("chat")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.txtTitle) != null }
        // The pinned room first, then the newest conversation first.
        assertEquals(listOf("Spieltag", "Transfergerüchte", "Allgemein"), rows.map { it.findViewById<TextView>(R.id.txtTitle).text.toString() })

        // A tap opens the room's chat.
        rows.last().performClick()
        // The chat type is read on a background thread before the room opens.
        val opened = System.currentTimeMillis() + 10_000
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < opened) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("general", shadowOf(main).nextStartedActivity.getStringExtra("arg_chat_id"))
    }
}
