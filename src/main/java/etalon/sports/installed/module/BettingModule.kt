/*
 * Registers Koin singletons for the daily bonus tracker and the betting interactor; Koin resolves
 * the tracker's interactor and analytics when the tracker is first requested.
 */
package etalon.sports.installed.module

import betting.BettingInteractor
import betting.BettingInteractorImpl
import etalon.sports.ru.ads.betting.BettingBonusRepository
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.betting.dailybonus.DailyBonusTracker
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With override set to true, these definitions may replace same-typed ones from other loaded
 * modules.
 */
val bettingModule: Module = module(override = true) {
    single {
        DailyBonusTracker(
            get<BettingInteractor>(),
            get<Analytics>()
        )
    }
    single<BettingInteractor> {
        BettingInteractorImpl(get<BettingBonusRepository>())
    }
}
