/*
 * Drives the chat room screen end to end against the BackendRule server: each test signs a user
 * in, opens the "general" room through an intent, then acts on real views and checks both the
 * list's adapter items and the backend's store. Work happens on background threads and the main
 * looper, so every step is followed by polling with waitUntil rather than a single idle. Koin is
 * started by the app for each test and stopped in tearDown; tests that need the sign-in repository
 * load coreModule and authModule into it first. The moderator test also walks from the main
 * screen's chat tab through room creation into the new room.
 */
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
import etalon.sports.ru.chat.domain.model.ChatStubItem
import etalon.sports.ru.chat.presentation.adapter.ChatMessageAdapter
import etalon.sports.ru.chat.presentation.screen.chat.ChatActivity
import etalon.sports.ru.chat.presentation.screen.create_room.CreateChatRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.auth.module.authModule
import etalon.sports.ru.user.module.coreModule
import org.koin.core.context.loadKoinModules
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager

/** The chat screen shows a room's messages, sends, likes and reports them, adds the ones others post while it is open; a moderator creates a room. */
@RunWith(AppRunner::class)
class ChatScreenTest {
    /**
     * Supplies the backend for each test; its signIn, store and request log are what the
     * assertions read.
     */
    @get:Rule
    val server = BackendRule()

    /**
     * Stopping Koin after each test lets the next test's application start a fresh container.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to 10 s and returns silently on timeout, so the assertion that follows each
     * call is what fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs main-thread tasks that fall due within the next 50 ms of looper time, so
            // delayed posts fire as well as ready ones.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The real sleep gives background threads time to reach the backend and post back.
            Thread.sleep(20)
        }
    }

    /**
     * Signs in as "google-kai", whom the like test's store check identifies as user u2, before the
     * room opens.
     */
    private fun open(): ActivityController<ChatActivity> {
        server.signIn("google-kai")
        return openRoom()
    }

    /**
     * Opens the room without touching the session, so a caller can sign in as someone else first,
     * as the ban test does.
     */
    private fun openRoom(): ActivityController<ChatActivity> {
        // The title extra is what the toolbar shows, checked as "Allgemein" in the privacy notice
        // test.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("arg_chat_id", "general").putExtra("arg_chat_title", "Allgemein")
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    }

    /**
     * Loading, sending and live arrival share one screen, so order matters: the send waits for the
     * first page, the live post waits for the send.
     */
    @Test
    fun messagesLoadSendAndArriveLive() {
        val controller = open()
        val activity = controller.get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rvChat).adapter as ChatMessageAdapter
        // Only ChatMessage items count; stubs and other row types in the adapter are left out.
        fun texts() = adapter.items.filterIsInstance<ChatMessage>().map { it.text }

        // The first page: the 20 newest of the room's messages.
        waitUntil { texts().size >= 20 }
        // Newest first: the first page's first text is the room's highest-numbered message.
        assertTrue(texts().toString(), texts().size == 20 && texts().first() == "Nachricht 24 im Allgemein-Chat")

        val input = activity.findViewById<EditText>(R.id.editComment)
        input.setText("Hallo vom Bildschirm")
        // The send clears the input only after success, so both conditions are awaited together.
        activity.findViewById<View>(R.id.imgSend).performClick()
        // Once sent, the message is in the list and the input is empty again.
        waitUntil { "Hallo vom Bildschirm" in texts() && input.text.isEmpty() }
        assertTrue("Hallo vom Bildschirm" in texts() && input.text.isEmpty())

        // Someone else's message reaches the open screen through the live subscription, also after a pause.
        controller.pause().resume()
        // Posting through the interactor bypasses the screen's input, so the text can appear only
        // as a pushed or reloaded message.
        val other = GlobalContext.get().get<ChatInteractor>()
        var tries = 0
        // Posts up to 10 times, each followed by up to 10 s of waiting, so an early post the
        // screen does not show yet does not fail the test; repeats may leave duplicate copies,
        // which the presence check allows.
        while ("Von nebenan" !in texts() && tries++ < 10) {
            // blockingGet holds the test thread until the backend has answered the post.
            other.createMessage2("general", "Von nebenan", null).blockingGet()
            waitUntil { "Von nebenan" in texts() }
        }
        assertTrue("Von nebenan" in texts())
    }

    @Test
    fun ownMessageIsEditedThenDeletedFromItsLongTapMenu() {
        val activity = open().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvChat)
        val adapter = list.adapter as ChatMessageAdapter
        fun texts() = adapter.items.filterIsInstance<ChatMessage>().map { it.text }
        val input = activity.findViewById<EditText>(R.id.editComment)
        waitUntil { texts().size >= 20 }
        input.setText("Erster Entwurf")
        activity.findViewById<View>(R.id.imgSend).performClick()
        waitUntil { "Erster Entwurf" in texts() }
        // A row only has a view holder once it is laid out, so the helper scrolls to the message
        // and waits for the holder before long-pressing its message layout.
        fun longTap(text: String) {
            val position = adapter.items.indexOfFirst { it is ChatMessage && it.text == text }
            list.scrollToPosition(position)
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layoutMessage).performLongClick()
        }

        longTap("Erster Entwurf")
        // Choosing edit puts the input in edit mode, so the next send replaces the message instead
        // of adding one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvEdit).performClick()
        input.setText("Zweiter Entwurf")
        activity.findViewById<View>(R.id.imgSend).performClick()
        waitUntil { "Zweiter Entwurf" in texts() }
        // The old text must be gone and the new one flagged as edited, which tells an update from
        // a second message.
        assertTrue(texts().toString(), "Erster Entwurf" !in texts() && adapter.items.any { it is ChatMessage && it.text == "Zweiter Entwurf" && it.isEdited })

        longTap("Zweiter Entwurf")
        // Delete asks for confirmation in a MaterialDialog; the test confirms through its NEGATIVE
        // action button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // The deleted message's row becomes a stub.
        waitUntil { adapter.items.any { it is ChatStubItem } }
        // After deletion the row stays as a ChatStubItem rather than vanishing from the list.
        assertTrue(adapter.items.toString(), "Zweiter Entwurf" !in texts() && adapter.items.any { it is ChatStubItem })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun aLongRoomOpensAtItsNewestMessage() {
        // Native graphics and a fixed phone size give real measurements, so "completely visible"
        // has meaning here.
        val list = open().get().findViewById<RecyclerView>(R.id.rvChat)
        val layout = list.layoutManager as LinearLayoutManager
        // Allgemein has more messages than fit: the newest one (position 0 of the reversed list) stands whole at the bottom.
        waitUntil { list.adapter!!.itemCount >= 20 && layout.findFirstCompletelyVisibleItemPosition() == 0 }
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun aMessageIsLikedAndReportedAndTheRoomLeft() {
        val controller = open()
        val list = controller.get().findViewById<RecyclerView>(R.id.rvChat)
        val adapter = list.adapter as ChatMessageAdapter
        waitUntil { adapter.items.count { it is ChatMessage } >= 20 }
        // A message from u1 is chosen because the signed-in user is u2, and the like control is
        // checked on another user's message.
        val message = adapter.items.filterIsInstance<ChatMessage>().first { it.user.id == "u1" }
        val position = adapter.items.indexOf(message)
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView

        // The member taps the like control shown on another user's message; the count beside it goes up.
        val like = row.findViewById<View>(R.id.imgLike)
        val seen = Rect()
        // getGlobalVisibleRect is true when any part shows, so comparing the visible rect's size
        // with the view's size proves the icon is not clipped.
        assertTrue(like.isShown && like.height > 0 && like.getGlobalVisibleRect(seen) && seen.width() == like.width && seen.height() == like.height)
        // Taken from the model before the tap, so a message with 3 likes expects the counter to
        // read "4".
        val count = message.likesCount + 1
        like.performClick()
        // A like is stored as a reaction whose objectID is the message id and whose user map holds
        // id u2.
        fun liked() = server.backend.store.all("reactions").any { it["objectID"].toString() == message.id && (it["user"] as Map<*, *>)["id"] == "u2" }
        // Looks the holder up afresh each time, since the row may be rebound after the like
        // changes its data.
        fun counter() = list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.txtReactionCount)
        waitUntil { liked() && counter()?.isShown == true && counter()?.text.toString() == "$count" }
        assertTrue(liked() && counter()!!.isShown && counter()!!.text.toString() == "$count")

        row.findViewById<View>(R.id.layoutMessage).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvComplain).performClick()
        val form = ShadowDialog.getLatestDialog() as MaterialDialog
        form.getInputField().setText("Beleidigung")
        // The complaint text goes in the form's input and is sent with the POSITIVE button; the
        // backend then holds a complaint keyed by chatMessageId.
        form.getActionButton(WhichButton.POSITIVE).performClick()
        fun reported() = server.backend.store.all("complaints").any { it["chatMessageId"] == message.id }
        waitUntil { reported() }
        assertTrue(reported())

        // Taking the screen through pause, stop and destroy after the like and report checks that
        // it shuts down with those requests done.
        controller.pause().stop().destroy()
        assertTrue(controller.get().isDestroyed)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theSendBarSitsAtTheBottomAndABannedUserSeesTheBanLineInstead() {
        val activity = open().get()
        val input = activity.findViewById<View>(R.id.editComment)
        val send = activity.findViewById<View>(R.id.imgSend)
        waitUntil { input.height > 0 }
        // Bottom edge in window coordinates: the view's top y plus its height.
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        val listBottom = bottom(activity.findViewById(R.id.rvChat))
        for (view in listOf(input, send)) {
            // Each control's bottom must lie below the list's bottom and no lower than the window,
            // which places the send bar under the list and on screen.
            assertTrue("$view", view.isShown && view.width > 0 && bottom(view) in listBottom + 1..activity.window.decorView.height)
        }

        // Mia, banned until a later date, gets the ban line in the send bar instead of the input.
        loadKoinModules(listOf(coreModule, authModule))
        // Replaces Kai's session with Mia's before a second room screen opens.
        GlobalContext.get().get<AuthRepository>().facebookSignIn("facebook-mia").blockingGet()
        val banned = openRoom().get()
        val ban = banned.findViewById<TextView>(R.id.tvBan)
        waitUntil { ban.isShown }
        // The ban line replaces the input, so the input must be hidden while the line starting
        // "You are banned" shows.
        assertTrue(ban.text.toString(), ban.isShown && ban.text.startsWith("You are banned") && !banned.findViewById<View>(R.id.editComment).isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun thePrivacyNoticeLeavesTheRoomsTitleAndMessageBarFree() {
        val controller = open()
        val activity = controller.get()
        val notice = activity.findViewById<View>(R.id.incPrivacy)
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val bar = activity.findViewById<View>(R.id.sendContainer)
        waitUntil { notice.isShown && notice.height > 0 && toolbar.height > 0 && bar.height > 0 }
        // The view's rectangle in window coordinates, so the three boxes can be compared directly.
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        assertEquals("Allgemein", toolbar.title)
        assertTrue(notice.isShown && toolbar.isShown && bar.isShown)
        // The notice must overlap neither the toolbar nor the send container; the message lists
        // all three boxes on failure.
        assertTrue("${box(notice)} ${box(toolbar)} ${box(bar)}", !Rect.intersects(box(notice), box(toolbar)) && !Rect.intersects(box(notice), box(bar)))
        controller.pause().stop().destroy() // its keyboard listener goes with it, before the next test's set-up lays out
    }

    @Test
    fun moderatorCreatesARoomWithItsFirstMessage() {
        // The chat tab offers a signed-in news moderator the create button.
        loadKoinModules(listOf(coreModule, authModule))
        // Anna's Google sign-in must succeed first, as the create button only shows to a signed-in
        // news moderator.
        GlobalContext.get().get<AuthRepository>().googleSignIn("google-anna").blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.menu_chat
        shadowOf(Looper.getMainLooper()).idle()
        val create = main.supportFragmentManager.findFragmentByTag("chat")!!.requireView().findViewById<View>(R.id.fabCreateChat)
        waitUntil { create.isShown }
        assertTrue(create.isShown)
        create.performClick()
        // Robolectric records started activities instead of running them, so the intent is taken
        // and used to build the editor by hand.
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(CreateChatRoomActivity::class.java.name, editor.component?.className)
        val activity = Robolectric.buildActivity(CreateChatRoomActivity::class.java, editor).setup().get()
        activity.findViewById<EditText>(R.id.etTitle).setText("Auswärtsfahrt")
        activity.findViewById<EditText>(R.id.etMessage).setText("Wer fährt mit?")
        activity.findViewById<View>(R.id.btnCreate).performClick()
        // The editor finishes itself once the room is created, which marks the backend call as
        // done.
        waitUntil { activity.isFinishing }

        // The new room opens, and the backend holds it with its first message.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)
        // The new room's id comes from the intent that opens it, since the backend assigns it.
        val roomId = opened.getStringExtra("arg_chat_id")!!
        // The backend is asked directly, so the check does not depend on the room screen loading;
        // only ChatMessage items are compared, leaving other returned items out.
        val (messages, _) = GlobalContext.get().get<ChatInteractor>().getChatMessageByChatRoomId(roomId, null).blockingGet()
        assertEquals(listOf("Wer fährt mit?"), messages.filterIsInstance<ChatMessage>().map { it.text })
    }
}
