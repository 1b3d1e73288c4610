/*
 * Registers app-wide Koin singletons (API, socket and Apollo clients, lifecycle tracking, a shared
 * Date, preference stores), each built lazily on first lookup, with constructor arguments resolved
 * by type through get() from the same container.
 */
package etalon.sports.ru.module

import etalon.sports.ru.AppLifecycle
import etalon.sports.ru.StreamProvider
import etalon.sports.ru.UserPreferences
import etalon.sports.ru.api.ApiFactory
import etalon.sports.ru.apollo.ApolloClientFactory
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.preference.Preferences
import etalon.sports.ru.socket.SocketClientFactory
import etalon.sports.ru.socket.SocketSubscriptionManager
import java.util.Date
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import preferences.AdPreferences
import org.koin.dsl.module

/**
 * With override = true, these definitions replace earlier ones of the same type instead of raising
 * a conflict when the module loads.
 */
val appModule = module(override = true) {
    single { ApiFactory.createApi(get(), get()) }
    single { SocketClientFactory.createSocketApi(androidApplication(), get()) }
    single { SocketSubscriptionManager(get()) }

    single { AppLifecycle() }

    single { ApolloClientFactory.createApolloClient(get(), get()) }

    // One Date is created on first lookup, and that same instant is handed to every later
    // consumer.
    single { Date() }

    single<StreamProvider> { UserPreferences(get()) }
    single<Preferences> { AppPreferences(get()) }
    single { AdPreferences(androidContext()) }
}
