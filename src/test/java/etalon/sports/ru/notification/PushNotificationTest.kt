/*
 * Finds the app's messaging service by asking the package manager which service in this package
 * handles the Firebase messaging action. It then builds that service with Robolectric and hands it
 * RemoteMessage data maps directly. The posted notification is read back from the shadow
 * NotificationManager. Its content PendingIntent's saved intents give the back stack a tap would
 * launch. Each post builds a new service, and no backend is involved.
 */
package etalon.sports.ru.notification

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import etalon.sports.ru.AppRunner
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.match.item.MatchActivity
import etalon.sports.ru.news.post.NewsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push reaches the manifest's messaging service, which posts one notification per push type. */
@RunWith(AppRunner::class)
class PushNotificationTest {
    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The service the manifest registers for Firebase's MESSAGING_EVENT, started as Android would. */
    private fun messagingService(): FirebaseMessagingService {
        // Resolving by action and package, as the system does, means the test never names the
        // service class. single() fails if the manifest declares none or several.
        val found = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(found.single().serviceInfo.name) as Class<Service>
        // create() runs the service's onCreate before any message is delivered.
        return Robolectric.buildService(type).create().get() as FirebaseMessagingService
    }

    /** The back stack of the posted notification: the main screen first, the push's screen on top. */
    private fun post(data: Map<String, String>): List<Intent> {
        messagingService().onMessageReceived(RemoteMessage(data))
        // single() requires exactly one notification per push.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The saved intents keep their order, first to last, so the last one is the screen the tap
        // opens.
        return shadowOf(posted.contentIntent).savedIntents.toList()
    }

    @Test
    fun matchPushOpensTheMatchAboveTheMainScreen() {
        val stack = post(mapOf("object-type" to "match", "open-match-id" to "m1", "body" to "Tor! 1:0"))
        // There are two intents: the main screen underneath and the match on top.
        assertEquals(listOf(MainActivity::class.java.name, MatchActivity::class.java.name), stack.map { it.component!!.className })
        val target = stack.last()
        assertEquals("m1", target.getStringExtra("id"))
        assertEquals("Tor! 1:0", target.getStringExtra("body"))
        assertTrue(target.getBooleanExtra("push", false))
    }

    @Test
    fun newsPushOpensTheArticle() {
        val stack = post(mapOf("object-type" to "news", "open-news-id" to "n1", "body" to "Neuer Trainer"))
        assertEquals(NewsActivity::class.java.name, stack.last().component!!.className)
        assertEquals("n1", stack.last().getStringExtra("id"))
    }

    @Test
    fun pushOfAnUnknownTypePostsNothing() {
        messagingService().onMessageReceived(RemoteMessage(mapOf("object-type" to "poll", "body" to "?")))
        // An object type the service does not handle leaves the manager with no notification at
        // all.
        assertTrue(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.isEmpty())
    }
}
