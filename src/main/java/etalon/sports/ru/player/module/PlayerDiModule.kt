/*
 * Koin module for the player screen: one shared repository and interactor, a lifecycle-scoped
 * profile view model, and a presenter built per view.
 */
package etalon.sports.ru.player.module

import etalon.sports.ru.player.PlayerInteractor
import etalon.sports.ru.player.PlayerInteractorImpl
import etalon.sports.ru.player.PlayerPresenter
import etalon.sports.ru.player.PlayerPresenterContract
import etalon.sports.ru.player.PlayerRepository
import etalon.sports.ru.player.PlayerView
import etalon.sports.ru.player.profile.PlayerProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val playerDiModule =
    module(override = true) {
        single { PlayerRepository(get(), get(), get()) }
        single<PlayerInteractor> { PlayerInteractorImpl(get(), get()) }
        viewModel { PlayerProfileViewModel(get(), get()) }
        // The caller must pass the PlayerView as an injection parameter; Koin cannot resolve it
        // from the graph.
        factory<PlayerPresenterContract> { (view: PlayerView) -> PlayerPresenter(get(), view) }
    }
