/*
 * Registers the rate repository and interactor as shared singletons, and builds a new
 * RatePresenter on each RateView request around the RateEventListener the caller passes in.
 */
package etalon.sports.ru.rate.module

import etalon.sports.ru.rate.ApolloReactRepository
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RatePresenter
import etalon.sports.ru.rate.ReactInteractor
import etalon.sports.ru.rate.ReactInteractorImpl
import etalon.sports.ru.rate.ReactRepository
import etalon.sports.ru.rate.RateView
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val rateViewModule: Module = module(override = true) {
    single<ReactRepository> { ApolloReactRepository(get(), get()) }

    // The cast makes ReactInteractor the registered type, so lookups must ask for the interface,
    // not ReactInteractorImpl.
    single { ReactInteractorImpl(get(), get()) as ReactInteractor }

    // The view is passed in as the first definition parameter
    factory<RateView> { (viewControl: RateEventListener) ->
        RatePresenter(get(), viewControl)
    } bind RatePresenter::class
}
