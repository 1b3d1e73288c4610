/*
 * Koin module wiring the player list screen's repository and view model.
 */
package etalon.sports.ru.player.module

import etalon.sports.ru.player.TeamStatisticsRepository
import etalon.sports.ru.player.list.PlayerListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val listModule =
    module(override = true) {
        // A factory, so every injection builds a new repository.
        factory { TeamStatisticsRepository(get(), get(), get()) }
        viewModel { PlayerListViewModel(get(), get()) }
    }
