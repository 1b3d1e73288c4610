/*
 * Registers the user classes in Koin, binding UserInteractorImpl so that consumers resolve the
 * UserInteractor interface.
 */
package etalon.sports.ru.auth.module

import etalon.sports.ru.user.UserInteractor
import etalon.sports.ru.user.UserInteractorImpl
import etalon.sports.ru.user.UserRepository
import org.koin.dsl.module
import app.user.presenter.UserPresenter
import app.user.presenter.UserView

val userModule = module(override = true) {
    // Each injection needs a UserView parameter and creates a new presenter.
    factory { (view: UserView) -> UserPresenter(get(), view) }
    factory<UserInteractor> {
        UserInteractorImpl(
            get(),
            get(),
            get()
        )
    }
    // This is a factory rather than a single, so each resolution constructs a new repository.
    factory {
        UserRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
