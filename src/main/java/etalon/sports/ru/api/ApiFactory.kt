/*
 * Builds the Api service from saved preferences. An OkHttp client chains four application
 * interceptors that rewrite the team and language path segments and add auth and User-Agent
 * headers. Retrofit is then given the gateway as its base URL, Gson for bodies, and the RxJava2
 * and LiveData call adapters.
 */
package etalon.sports.ru.api

import android.content.Context

import etalon.sports.ru.api.adapter.LiveDataCallAdapterFactory
import etalon.sports.ru.preference.Preferences

import okhttp3.logging.HttpLoggingInterceptor

import network.R

import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    fun createApi(
        applicationContext: Context,
        mainPreferences: Preferences
    ): Api {
        // These are local delegated properties. Each read inside an interceptor calls the delegate
        // again, so the value is looked up per request rather than captured once here.
        val sessionToken by mainPreferences.stringProperty("session_token", "")
        val deviceId by mainPreferences.stringProperty("device_id", "")
        val team by mainPreferences.stringProperty("team_endpoint", "dortmund")
        val lang by mainPreferences.stringProperty("lang", "de")
        val gateway by mainPreferences.stringProperty(
            "gateway",
            applicationContext.getString(R.string.gateway_url)
        )
        val authInterceptor = Interceptor { chain -> chain.addAuthHeaders(sessionToken, deviceId) }
        val langInterceptor = Interceptor { chain -> chain.rewriteLangHost(lang, gateway) }
        val teamInterceptor = Interceptor { chain -> chain.rewriteTeamHost(team, gateway) }
        val userAgentInterceptor = Interceptor { chain -> chain.addUserAgent() }
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in the order they are added: team, then language, then
        // auth, then User-Agent, each receiving the request the previous one built. The logging
        // interceptor sits on the network side and logs nothing at level NONE.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(logging)
            .addInterceptor(teamInterceptor)
            .addInterceptor(langInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(userAgentInterceptor)
            .build()
        // The base URL is read from gateway only once, here. Later requests keep this base, even
        // though the interceptors re-read gateway for their host test.
        val retrofit = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(gateway)
            .build()
        return retrofit.create(Api::class.java)
    }

    private fun Interceptor.Chain.addAuthHeaders(sessionToken: String, deviceId: String): Response {
        val request = request()
        val builder = request.newBuilder()
        // An empty string means there is no token or id, so the header is left out rather than
        // sent blank.
        if (sessionToken.isNotEmpty()) {
            builder.header("X-Auth-Token", sessionToken)
        }
        if (deviceId.isNotEmpty()) {
            builder.header("X-Device-Id", deviceId)
        }
        return proceed(builder.method(request.method, request.body).build())
    }

    // Writes the selected language into a path segment of requests to the gateway host.
    private fun Interceptor.Chain.rewriteLangHost(lang: String, gateway: String): Response {
        var localizeRequest = request()
        // The rewrite is skipped for the default language, for one excluded host, and for hosts
        // not found in the gateway string (a substring test). Example: path graphql/t/de/ with
        // lang fr becomes graphql/t/fr/, because index 2 is the third segment.
        if (lang != "de" && localizeRequest.url.host != "stat.portal.example"
            && gateway.contains(localizeRequest.url.host)
        ) {
            localizeRequest = localizeRequest.newBuilder()
                .url(localizeRequest.url.newBuilder().setPathSegment(2, lang).build())
                .build()
        }
        return proceed(localizeRequest)
    }

    // Writes the selected team into a path segment of requests to the gateway host.
    private fun Interceptor.Chain.rewriteTeamHost(team: String, gateway: String): Response {
        var localizeRequest = request()
        // The checks match the language rewrite. Index 1 is the team slot, so graphql/x/de/ with
        // team t becomes graphql/t/de/.
        if (team != "dortmund" && localizeRequest.url.host != "stat.portal.example"
            && gateway.contains(localizeRequest.url.host)
        ) {
            localizeRequest = localizeRequest.newBuilder()
                .url(localizeRequest.url.newBuilder().setPathSegment(1, team).build())
                .build()
        }
        return proceed(localizeRequest)
    }

    private fun Interceptor.Chain.addUserAgent(): Response {
        val request = request()
        // header replaces any User-Agent already present, so each request carries the one from
        // Api.
        return proceed(request.newBuilder().header("User-Agent", Api.getUserAgent()).method(request.method, request.body).build())
    }
}
