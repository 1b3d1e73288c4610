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

object ApiFactory {

    fun createApi(
        applicationContext: Context,
        mainPreferences: Preferences
    ): Api {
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
        // The level is NONE, so the interceptor is installed but logs nothing.
        logging.c(HttpLoggingInterceptor.a_3.NONE)
        // Interceptors are added in this order: team, language, auth headers, user agent.
        val client = OkHttpClient.a_2()
            .b(logging)
            .a(teamInterceptor)
            .a(langInterceptor)
            .a(authInterceptor)
            .a(userAgentInterceptor)
            .d()
        val retrofit = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.g_2.d())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(retrofit2.converter.gson.a_2.f())
            .baseUrl(gateway)
            .build()
        return retrofit.create(Api::class.java)
    }

    private fun Interceptor.a_2.addAuthHeaders(sessionToken: String, deviceId: String): Response {
        val request = l()
        val builder = request.i()
        // Empty strings are the stored defaults, so a missing token or device id sends no header
        // at all rather than an empty one.
        if (sessionToken.isNotEmpty()) {
            builder.e("X-Auth-Token", sessionToken)
        }
        if (deviceId.isNotEmpty()) {
            builder.e("X-Device-Id", deviceId)
        }
        return a(builder.g(request.h(), request.a()).b())
    }

    // Writes the selected language into a path segment of requests to the gateway host.
    private fun Interceptor.a_2.rewriteLangHost(lang: String, gateway: String): Response {
        var localizeRequest = l()
        // Skipped for the default "de", for stat.portal.example, and for any host not found in the
        // gateway string. With the path graphql/dortmund/de/ and lang "en", segment 2 becomes
        // "en", giving graphql/dortmund/en/.
        if (lang != "de" && localizeRequest.k().i() != "stat.portal.example"
            && gateway.contains(localizeRequest.k().i())
        ) {
            localizeRequest = localizeRequest.i()
                .m(localizeRequest.k().k().w(2, lang).c())
                .b()
        }
        return a(localizeRequest)
    }

    // Writes the selected team into a path segment of requests to the gateway host.
    private fun Interceptor.a_2.rewriteTeamHost(team: String, gateway: String): Response {
        var localizeRequest = l()
        // Segment 1 holds the team, so "bvb" turns graphql/dortmund/de/ into graphql/bvb/de/. This
        // runs before the language rewrite, and each one touches only its own index.
        if (team != "dortmund" && localizeRequest.k().i() != "stat.portal.example"
            && gateway.contains(localizeRequest.k().i())
        ) {
            localizeRequest = localizeRequest.i()
                .m(localizeRequest.k().k().w(1, team).c())
                .b()
        }
        return a(localizeRequest)
    }

    private fun Interceptor.a_2.addUserAgent(): Response {
        val request = l()
        return a(request.i().e("User-Agent", Api.getUserAgent()).g(request.h(), request.a()).b())
    }
}
