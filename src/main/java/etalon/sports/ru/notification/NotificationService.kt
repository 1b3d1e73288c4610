/*
 * Receives FCM messages and token refreshes for the app. Each message goes to a
 * NotificationRegistry that is built lazily with this service and the injected analytics. A new
 * token goes to the injected notification settings, which are then enabled, and then analytics
 * properties are sent. The Koin notification module is loaded in onCreate, before any lazily
 * injected member is first read.
 */
package etalon.sports.ru.notification

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.module.notificationModule
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import app.notification.intents.NotificationRegistry

class NotificationService : FirebaseMessagingService(), LifecycleOwner, NotificationDialogView {

    private val messageHandler by lazy { NotificationRegistry(this, analytics) }

    /**
     * Koin resolves this on first access with this service as its parameter, so notificationModule
     * must already be loaded in onCreate.
     */
    private val notificationSettings: NotificationView by inject { parametersOf(this) }

    private val analytics: Analytics by inject()
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        messageHandler.handleMessage(message)
    }

    override fun onCreate() {
        super.onCreate()
        loadKoinModules(notificationModule)
    }

    override fun onDestroy() {
        // This runs before super.onDestroy. Reading the lazy property here resolves it even if no
        // token arrived while the service was alive.
        notificationSettings.dispose()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("AppToken", "Token $token")
        saveToken(token)
    }

    private fun saveToken(token: String?) {
        // The token is stored through setRingtone; a null token is stored as an empty string.
        notificationSettings.setRingtone(token.orEmpty())
        notificationSettings.setEnabled(true)
        analytics.sendProperties()
    }
}
