/*
 * Registers Analytics and AnalyticsProperties as Koin singletons, filling their constructor
 * arguments from the container.
 */
package etalon.sports.ru.analytics

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val analyticsModule = module {

    single { Analytics(get(), get(), androidApplication(), get(), get(), get()) }
    single { AnalyticsProperties(get(), get()) }
}
