package etalon.sports.ru.socket

import android.app.Application
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import etalon.sports.ru.api.Api
import etalon.sports.ru.preference.Preferences
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object SocketClientFactory {

    fun createSocketApi(app: Application, mainPreferences: Preferences): SocketApi {
        // Delegated locals: each read goes through the delegate, and the request lambda reads them
        // when it builds a request, not here.
        val sessionToken by mainPreferences.stringProperty("session_token", defaultValue = "")
        val deviceId by mainPreferences.stringProperty("device_id", defaultValue = "")
        val lang by mainPreferences.stringProperty("lang", defaultValue = "de")

        val client = OkHttpClient
            .Builder()
            .addInterceptor(
                okhttp3.logging.HttpLoggingInterceptor().e(
                    okhttp3.logging.HttpLoggingInterceptor.a_3.BODY
                )
            ).O(5L, TimeUnit.SECONDS)
            .build()

        val messageAdapter = h3.a_2.a_3()
        val socketProvider = OkHttpWebSocket(
            client,
            OkHttpWebSocket.SimpleRequestFactory(
                {
                    // Runs when a request is needed, so lang, token and device id are read at that
                    // point.
                    Request.Builder()
                        .url("wss://api.example/graphql/club/$lang/")
                        .addHeader("Sec-WebSocket-Protocol", "graphql-ws")
                        .addHeader("Sec-WebSocket-Version", "13")
                        .addHeader("X-Auth-Token", sessionToken)
                        .addHeader("X-Device-Id", deviceId)
                        .addHeader("User-Agent", Api.userAgent)
                        .build()
                },
                { l3.a_2.e }
            )
        )

        val streamAdapterFactoryFactory = k3.c_2()
        // The socket is open only while the application is in the foreground.
        val lifecycle = AndroidLifecycle.ofApplicationForeground(app)

        val backoffStrategy = i3.c_2(10000L)

        val messageAdapterFactories = listOf(
            messageAdapter,
        )

        val streamAdapterFactories = listOf(
            streamAdapterFactoryFactory,
        )

        // Configuration arguments are positional, so their order must match
        // Scarlet.Configuration's constructor.
        return Scarlet(
            socketProvider,
            Scarlet.Configuration(
                lifecycle,
                backoffStrategy,
                streamAdapterFactories,
                messageAdapterFactories,
                false,
            )
        ).create(SocketApi::class.java)
    }
}
