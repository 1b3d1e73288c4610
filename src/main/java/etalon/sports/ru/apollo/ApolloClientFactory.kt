/*
 * Builds the GraphQL client, with queries and subscriptions sharing one OkHttp client. Settings
 * come from preference-backed delegates, and the gateway default comes from resources. Queries
 * always target the dortmund/de path. The team and language interceptors rewrite those segments on
 * each request when the stored values differ, and two more interceptors add auth and user-agent
 * headers.
 */
package etalon.sports.ru.apollo

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionConnectionParams
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import etalon.sports.ru.api.Api
import etalon.sports.ru.preference.Preferences
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import resources.R

object ApolloClientFactory {

    fun createApolloClient(applicationContext: Context, mainPreferences: Preferences): ApolloClient {
        // These are local delegated properties, so each read calls the delegate's getValue. The
        // interceptors therefore get the delegate's value at request time rather than one captured
        // here.
        val gateway by mainPreferences.stringProperty("gateway", applicationContext.getString(R.string.gateway_url))

        val sessionToken by mainPreferences.stringProperty("session_token", "")

        val deviceId by mainPreferences.stringProperty("device_id", "")

        val team by mainPreferences.stringProperty("team_endpoint", "dortmund")

        val lang by mainPreferences.stringProperty("lang", "de")

        val serverUrl = "${gateway}graphql/dortmund/de/"
        val authInterceptor = Interceptor { chain ->
            var request = chain.request()

            val requestBuilder: Request.Builder = request.newBuilder()
            // Each header is set only for a non-empty value, and header() replaces any existing
            // one of that name.
            if (sessionToken.isNotEmpty())
                requestBuilder.header("X-Auth-Token", sessionToken)
            if (deviceId.isNotEmpty())
                requestBuilder.header("X-Device-Id", deviceId)

            request = requestBuilder.method(request.method, request.body).build()
            chain.proceed(request)
        }
        val langInterceptor = Interceptor { chain ->
            var request = chain.request()
            // Only hosts found inside the gateway string, excluding stat.example, are rewritten;
            // lang fr turns graphql/dortmund/de into graphql/dortmund/fr.
            if (lang != "de" && request.url.host != "stat.example" && gateway.contains(request.url.host)) {
                val url = request.url.newBuilder().setPathSegment(2, lang).build()
                request = request.newBuilder().url(url).build()
            }
            chain.proceed(request)
        }
        val teamInterceptor = Interceptor { chain ->
            var request = chain.request()
            // The same rule applies at index 1: team x turns graphql/dortmund/de into
            // graphql/x/de.
            if (team != "dortmund" && request.url.host != "stat.example" && gateway.contains(request.url.host)) {
                val url = request.url.newBuilder().setPathSegment(1, team).build()
                request = request.newBuilder().url(url).build()
            }
            chain.proceed(request)
        }
        val userAgentInterceptor = Interceptor { chain ->
            var request = chain.request()

            val requestBuilder: Request.Builder = request.newBuilder()
            requestBuilder.header("User-Agent", Api.getUserAgent())

            request = requestBuilder.method(request.method, request.body).build()
            chain.proceed(request)
        }
        val loggingInterceptor = HttpLoggingInterceptor()
            .apply {
                level = HttpLoggingInterceptor.Level.NONE
            }
        // Application interceptors run in the order added: team, then lang, then auth, then user
        // agent.
        val okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(teamInterceptor)
            .addInterceptor(langInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(userAgentInterceptor)
            .build()

        val connectionParams = SubscriptionConnectionParams(
            mapOf(
                "Sec-WebSocket-Protocol" to "graphql-ws"
            ))
        val subscriptionUrl =
            "${gateway.replaceFirst("http", "ws")}graphql/$team/$lang/"
        val subscriptionTransportFactory =
            WebSocketSubscriptionTransport.Factory(subscriptionUrl, okHttpClient)

        return ApolloClient.builder()
            .serverUrl(serverUrl)
            .okHttpClient(okHttpClient)
            .subscriptionConnectionParams(connectionParams)
            .subscriptionHeartbeatTimeout(10, TimeUnit.SECONDS)
            .subscriptionTransportFactory(subscriptionTransportFactory)
            .build()
    }
}
