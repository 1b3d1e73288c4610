/*
 * Koin wiring: one shared source and loader, plus a presenter per supplied view.
 */
package etalon.sports.ru.experimental.newapp

import org.koin.dsl.module

val newAppModule = module(override = true) {

    single<NewAppSource> { GsonNewAppSource(get()) }

    single<NewAppInfoSource> { NewAppInfoLoader(get()) }

    // Each lookup builds a new presenter bound to the caller's view.
    factory<NewAppView> { (view: NewAppInfoView) ->
        NewAppPresenter(
            interactor = get(),
            view = view
        )
    }
}
