/*
 * Builds the Scarlet socket service for GraphQL subscriptions. An OkHttp client with body logging
 * and a five-second ping feeds a request factory that derives the socket URL and headers from
 * stored preferences. Scarlet ties the connection to the app being in the foreground, retries at a
 * fixed interval, and converts messages with Gson and streams with RxJava 2.
 */
package etalon.sports.ru.socket

import android.app.Application
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.retry.LinearBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.scarlet.websocket.okhttp.request.RequestFactory
import app.websocket2.GsonMessageAdapter
import etalon.sports.ru.api.Api
import etalon.sports.ru.preference.Preferences
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object SocketClientFactory {

    fun createSocketApi(app: Application, mainPreferences: Preferences): SocketApi {
        // These are delegated locals, so each use inside createRequest goes through the preference
        // delegate's getter rather than a value captured at this point.
        val sessionToken by mainPreferences.stringProperty("session_token", defaultValue = "")
        val deviceId by mainPreferences.stringProperty("device_id", defaultValue = "")
        val lang by mainPreferences.stringProperty("lang", defaultValue = "de")
        val gateway by mainPreferences.stringProperty("gateway", app.getString(resources.R.string.gateway_url))

        val client = OkHttpClient
            .Builder()
            .addInterceptor(
                okhttp3.logging.HttpLoggingInterceptor().apply {
                    // Body-level logging prints headers, so these two header values are masked in
                    // the log output.
                    redactHeader("X-Auth-Token")
                    redactHeader("X-Device-Id")
                }.setLevel(
                    okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                )
            ).pingInterval(5L, TimeUnit.SECONDS)
            .build()

        val messageAdapter = GsonMessageAdapter.GsonMessageAdapterFactory()
        val socketProvider = client.newWebSocketFactory(
            object : RequestFactory {
                // Only the first "http" becomes "ws", so an https gateway turns into wss and a
                // plain http one into ws; the path is appended directly, so the gateway needs its
                // trailing slash.
                override fun createRequest(): Request =
                    Request.Builder()
                        .url("${gateway.replaceFirst("http", "ws")}graphql/club/$lang/")
                        .addHeader("Sec-WebSocket-Protocol", "graphql-ws")
                        .addHeader("Sec-WebSocket-Version", "13")
                        .addHeader("X-Auth-Token", sessionToken)
                        .addHeader("X-Device-Id", deviceId)
                        .addHeader("User-Agent", Api.getUserAgent())
                        .build()
            }
        )

        val streamAdapterFactoryFactory = RxJava2StreamAdapterFactory()
        val lifecycle = AndroidLifecycle.ofApplicationForeground(app)

        // Reconnect attempts are spaced a constant 10000 ms apart.
        val backoffStrategy = LinearBackoffStrategy(10000L)

        val messageAdapterFactories = listOf(
            messageAdapter,
        )

        val streamAdapterFactories = listOf(
            streamAdapterFactoryFactory,
        )

        return Scarlet.Builder()
            .webSocketFactory(socketProvider)
            .lifecycle(lifecycle)
            .backoffStrategy(backoffStrategy)
            .apply { streamAdapterFactories.forEach { addStreamAdapterFactory(it) } }
            .apply { messageAdapterFactories.forEach { addMessageAdapterFactory(it) } }
            .build()
            .create(SocketApi::class.java)
    }
}
