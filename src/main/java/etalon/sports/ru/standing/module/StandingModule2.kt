/*
 * Koin bindings that assemble the standings screen, from repository up to presenter; each is a
 * factory, so every request builds a new object.
 */
package etalon.sports.ru.standing.module

import etalon.sports.ru.standing.StandingInteractor
import etalon.sports.ru.standing.StandingInteractorImpl
import etalon.sports.ru.standing.StandingPresenter
import etalon.sports.ru.standing.StandingPresenterImpl
import etalon.sports.ru.standing.StandingRepository
import etalon.sports.ru.standing.StandingView
import org.koin.dsl.module

/** The standings' repository, interactor and presenter (the presenter takes its view as a parameter). */
object StandingModule2 {
    /**
     * override = true lets these definitions replace earlier ones for the same types when the
     * modules load together.
     */
    val module = module(override = true) {
        factory { StandingRepository(get(), get(), get()) }
        factory<StandingInteractor> { StandingInteractorImpl(get(), get()) }
        // The view must come from parametersOf at the call site; resolving StandingPresenter
        // without it fails.
        factory<StandingPresenter> { (view: StandingView) -> StandingPresenterImpl(view, get()) }
    }
}
