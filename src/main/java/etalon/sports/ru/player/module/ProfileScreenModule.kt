/*
 * Wires a per-view MatchesPresenter and one shared MatchesInteractor into Koin.
 */
package etalon.sports.ru.player.module

import etalon.sports.ru.player.profile.MatchesInteractor
import etalon.sports.ru.player.profile.MatchesPresenter
import etalon.sports.ru.player.profile.PlayerProfileDetailsView
import org.koin.dsl.module

object ProfileScreenModule {

    val module = module(override = true) {

        // The caller passes the view as a parameter, and the second argument is resolved by type.
        factory { (view: PlayerProfileDetailsView) -> MatchesPresenter(view, get()) }

        single { MatchesInteractor() }
    }
}
