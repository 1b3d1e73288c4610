/*
 * Koin definitions for rate-app that create a fresh manager and repository on every lookup, over
 * one shared SharedPreferenceProvider.
 */
package etalon.sports.ru.experimental.rateapp

import etalon.sports.ru.experimental.preference.PreferenceProvider
import etalon.sports.ru.experimental.preference.SharedPreferenceProvider
import org.koin.dsl.module

/**
 * override = true lets these definitions replace earlier ones bound to the same types.
 */
val rateAppModule = module(override = true) {
    factory<RateAppManager> {
        RateAppManagerImpl(
            rateAppRepository = get(),
            experimentalPreferences = get(),
            mainPreferences = get()
        )
    }

    factory<RateAppRepository> {
        RateAppRepositoryImpl(
            apolloClient = get(),
            authPrefer = get(),
            gson = get()
        )
    }

    // Declared as single, so every manager the factory creates shares this one provider.
    single<PreferenceProvider> { SharedPreferenceProvider(get()) }
}

// The function form some fragments call; named apart from the val's own getter.
@JvmName("getRateAppModuleFn")
fun getRateAppModule() = rateAppModule
