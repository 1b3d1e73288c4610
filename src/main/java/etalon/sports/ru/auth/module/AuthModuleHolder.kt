/*
 * Registers the auth classes in Koin; override = true lets these definitions replace earlier ones
 * of the same types.
 */
package etalon.sports.ru.auth.module

import etalon.sports.ru.auth.AuthInteractor
import etalon.sports.ru.auth.AuthPresenter
import etalon.sports.ru.auth.AuthRepository
import etalon.sports.ru.auth.AuthView
import org.koin.dsl.module

val authModule = module(override = true) {
    // The caller must pass the view as a parameter, and each injection builds a new presenter.
    factory { (view: AuthView) -> AuthPresenter(get(), get(), view) }
    single {
        AuthInteractor(
            get(),
            get()
        )
    }
    single {
        AuthRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
