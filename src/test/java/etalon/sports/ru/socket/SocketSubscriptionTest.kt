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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import okhttp3.OkHttpClient
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The live socket: a chat subscription made before the socket opens is sent once it opens; its request's log keeps the session out. */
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

    @Test
    fun theSocketRequestLogHidesTheTokenAndDeviceId() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app)
        var sessionToken by preferences.stringProperty("session_token", "")
        var deviceId by preferences.stringProperty("device_id", "")
        sessionToken = "token-4711"
        deviceId = "device-4712"
        val lines = CopyOnWriteArrayList<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { lines.add(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        logger.addHandler(handler)
        try {
            SocketSubscriptionManager(SocketClientFactory.createSocketApi(app, preferences)).connect()
            controller = Robolectric.buildActivity(Activity::class.java).setup()

            val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30)
            while (lines.none { it.startsWith("X-Device-Id") } && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            }
            assertTrue(lines.any { it.startsWith("X-Auth-Token") })
            assertFalse(lines.any { "token-4711" in it || "device-4712" in it })
        } finally {
            logger.removeHandler(handler)
        }
    }
}
