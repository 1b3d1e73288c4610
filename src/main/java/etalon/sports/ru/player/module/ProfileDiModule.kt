/*
 * Koin module for profile items: a per-view summary presenter and one shared items loader.
 */
package etalon.sports.ru.player.module

import etalon.sports.ru.player.profile.PlayerProfileItemsLoader
import etalon.sports.ru.player.profile.PlayerProfileItemsView
import etalon.sports.ru.player.profile.SummaryPresenter
import org.koin.dsl.module

val profileModule =
    module(override = true) {
        // The view comes in as an injection parameter, and each request builds a new presenter.
        factory { (view: PlayerProfileItemsView) -> SummaryPresenter(view, get()) }
        single { PlayerProfileItemsLoader() }
    }
