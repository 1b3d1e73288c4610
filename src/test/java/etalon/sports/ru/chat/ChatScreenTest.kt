package etalon.sports.ru.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.chat.domain.interactor.ChatInteractor
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.chat.presentation.adapter.ChatMessageAdapter
import etalon.sports.ru.chat.presentation.screen.chat.ChatActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The chat screen shows a room's messages, sends one, and adds the ones others post while it is open. */
@RunWith(AppRunner::class)
class ChatScreenTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun messagesLoadSendAndArriveLive() {
        server.signIn("google-kai")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("arg_chat_id", "general").putExtra("arg_chat_title", "Allgemein")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rvChat).adapter as ChatMessageAdapter
        fun texts() = adapter.items.filterIsInstance<ChatMessage>().map { it.text }

        // The first page: the 20 newest of the room's messages.
        waitUntil { texts().size >= 20 }
        assertTrue(texts().toString(), texts().size == 20 && texts().first() == "Nachricht 24 im Allgemein-Chat")

        activity.findViewById<EditText>(R.id.editComment).setText("Hallo vom Bildschirm")
        activity.findViewById<View>(R.id.imgSend).performClick()
        waitUntil { "Hallo vom Bildschirm" in texts() }
        assertTrue("Hallo vom Bildschirm" in texts())

        // Someone else's message reaches the open screen through the live subscription.
        val other = GlobalContext.get().get<ChatInteractor>()
        var tries = 0
        while ("Von nebenan" !in texts() && tries++ < 10) {
            other.createMessage2("general", "Von nebenan", null).blockingGet()
            waitUntil { "Von nebenan" in texts() }
        }
        assertTrue("Von nebenan" in texts())
    }
}
