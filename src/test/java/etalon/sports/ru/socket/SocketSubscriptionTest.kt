package etalon.sports.ru.socket

import android.app.Activity
import backend.BackendRule
import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import etalon.sports.ru.AppRunner
import etalon.sports.ru.chat.data.api.ChatQueryBuilder
import etalon.sports.ru.preference.AppPreferences
import io.reactivex.observers.BaseTestConsumer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** The live socket: a chat subscription made before the socket opens is sent once it opens. */
@RunWith(AppRunner::class)
class SocketSubscriptionTest {
    @get:Rule
    val server = BackendRule()

    private var controller: ActivityController<Activity>? = null

    /** The activity goes, so the app's and the test's sockets close instead of retrying the stopped backend for the rest of the run. */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    @Test
    fun subscriptionsAreSentWhenTheSocketOpens() {
        val app = RuntimeEnvironment.getApplication()
        val socket = SocketClientFactory.createSocketApi(app, AppPreferences(app))
        val frames = socket.observeEvents().ofType(WebSocket.Event.OnMessageReceived::class.java)
            .map { (it.message as Message.Text).value }
            .filter { it.contains("\"type\":\"data\"") }
            .test()
        val manager = SocketSubscriptionManager(socket)
        manager.subscribe("matchday", ChatQueryBuilder.buildChatQuery("matchday"))

        manager.connect()
        // The socket opens while the app is in the foreground: an activity is resumed.
        controller = Robolectric.buildActivity(Activity::class.java).setup()

        // The room greets each new subscriber with its user count. A first attempt that fails under
        // load is retried after the app's 10 s back-off.
        frames.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(30))
        assertTrue(frames.values().first().contains("\"id\":\"chat_matchday\""))
        frames.dispose()
    }
}
