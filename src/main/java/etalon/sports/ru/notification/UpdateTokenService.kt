/*
 * Fetches the current FCM registration token on the IntentService worker thread. It stores the
 * token through the injected notification settings, enables them, and sends analytics properties.
 * Failures are sent as an ERROR_TOKEN analytics event and passed to reportError. onHandleIntent
 * waits on a latch until the token task completes, so the work finishes before IntentService stops
 * the service. The Koin module is loaded in onCreate, before any injected member is read.
 */
package etalon.sports.ru.notification

import android.app.IntentService
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.firebase.messaging.FirebaseMessaging
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.module.notificationModule
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import java.util.concurrent.CountDownLatch

class UpdateTokenService : IntentService("update_token_service"), LifecycleOwner,
        NotificationDialogView {

    private val analytics: Analytics by inject()
    private val notificationSettings: NotificationView by inject { parametersOf(this) }
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onCreate() {
        super.onCreate()
        loadKoinModules(notificationModule)
    }

    override fun onDestroy() {
        notificationSettings.dispose()
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // The token request is asynchronous; onHandleIntent waits on the worker thread until the
        // result has been handled.
        val latch = CountDownLatch(1)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // The event carries the exception's full stack trace as its single parameter.
                sendAnalytics(AnalyticsEvent.ERROR_TOKEN.singleParam(Log.getStackTraceString(task.exception)))
                task.exception?.reportError()
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            if (token == null) {
                Log.e("AppError", "Token is ${task.result}")
                return@addOnCompleteListener
            }
            saveToken(token)
        }.addOnCompleteListener { latch.countDown() }
        // Blocking here is possible because onHandleIntent runs on the worker thread, while the
        // task listeners registered without an executor run on the main thread.
        latch.await()
    }

    private fun sendAnalytics(values: Map<String, Any>) {
        // Each event carries the current screen data, or an empty map if there is none, as its
        // second argument.
        analytics.trackEvent(values, analytics.getCurrentScreen() ?: emptyMap())
    }

    /**
     * These steps match NotificationService.saveToken: the token goes to setRingtone, then
     * settings are enabled, then properties are sent.
     */
    private fun saveToken(token: String?) {
        notificationSettings.setRingtone(token.orEmpty())
        notificationSettings.setEnabled(true)
        analytics.sendProperties()
    }

    companion object
}
