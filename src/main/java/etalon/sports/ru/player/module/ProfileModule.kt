/*
 * Wires a per-view PlayerCareerPresenter and one shared CareerInteractor into Koin.
 */
package etalon.sports.ru.player.module

import etalon.sports.ru.player.profile.CareerInteractor
import etalon.sports.ru.player.profile.PlayerCareerPresenter
import etalon.sports.ru.player.profile.PlayerSummaryView
import org.koin.dsl.module

object ProfileModule {

    val module = module(override = true) {

        // The view must come from the injection parameters, and each request builds a new
        // presenter.
        factory { (view: PlayerSummaryView) -> PlayerCareerPresenter(view, get()) }

        single { CareerInteractor() }
    }
}
