/*
 * Koin wiring for the splash feature: the presenter, interactor and repository are created fresh
 * on each request, while one mapper is shared.
 */
package etalon.sports.ru.splash.module

import etalon.sports.ru.splash.PingRepository
import etalon.sports.ru.splash.SplashInteractor
import etalon.sports.ru.splash.SplashInteractorImpl
import etalon.sports.ru.splash.SplashPresenter
import etalon.sports.ru.splash.SplashScreenView
import etalon.sports.ru.splash.SplashView
import app.mapper2.SportModelMapper
import org.koin.dsl.module

val splashModule = module(override = true) {

    // The view is supplied as a parameter when the presenter is resolved, and the interactor comes
    // from the container.
    factory { (view: SplashScreenView) -> SplashPresenter(view, get()) as SplashView }
    factory { SplashInteractorImpl(get()) as SplashInteractor }
    factory { PingRepository(get(), get(), get(), get()) }
    single { SportModelMapper() }
}
