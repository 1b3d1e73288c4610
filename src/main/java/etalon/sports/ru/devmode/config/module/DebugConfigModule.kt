/*
 * Registers the debug remote-config screen's dependencies in Koin: one shared repository and
 * interactor, plus a new presenter for each view passed as a parameter. Setting override = true
 * lets these replace earlier definitions of the same type.
 */
package etalon.sports.ru.devmode.config.module

import etalon.sports.ru.devmode.config.RemoteConfigRepository
import etalon.sports.ru.devmode.config.presentation.DebugConfigInteractor
import etalon.sports.ru.devmode.config.presentation.DebugConfigPresenter
import etalon.sports.ru.devmode.config.presentation.DebugConfigView
import org.koin.dsl.module

val debugConfigModule = module(override = true) {
    single {
        RemoteConfigRepository(
            get()
        )
    }
    factory { (view: DebugConfigView) ->
        DebugConfigPresenter(
            interactor = get(),
            view = view
        )
    }
    single {
        DebugConfigInteractor(
            repository = get()
        )
    }
}
