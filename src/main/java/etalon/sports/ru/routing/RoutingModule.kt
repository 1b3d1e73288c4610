/*
 * Registers one shared IntentRouter as Koin's ScreenIntentFactory, built from the Android context.
 */
package etalon.sports.ru.routing

import etalon.sports.ru.base.ui.ScreenIntentFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val routingModule = module(override = true) {
    single<ScreenIntentFactory> { IntentRouter.create(androidContext()) }
}
