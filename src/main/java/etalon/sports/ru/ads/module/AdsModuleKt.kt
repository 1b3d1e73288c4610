/*
 * Registers the ad and daily-bonus objects with Koin, which builds singletons lazily on first
 * request because createdAtStart is false. Each get() is resolved from the graph by the
 * constructor parameter type. override lets these definitions replace earlier ones bound to the
 * same type, and AdsPresenter is a factory that receives its view as an injection parameter, so
 * each request creates a new presenter.
 */
package etalon.sports.ru.ads.module

import etalon.sports.ru.ads.AdsInteractor
import etalon.sports.ru.ads.AdsInteractorImpl
import etalon.sports.ru.ads.AdsPresenter
import etalon.sports.ru.ads.AdsPresenterImpl
import etalon.sports.ru.ads.AdsView
import etalon.sports.ru.ads.NativeAdLoader
import etalon.sports.ru.ads.betting.BettingBonusRepository
import etalon.sports.ru.ads.betting.CustomAdNativeMapper
import etalon.sports.ru.ads.betting.DailyBonusRepository
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import z3.BonusStorage
import z3.StorageBonuses

internal val adsModule = module(createdAtStart = false, override = true) {
  single<NativeAdLoader> {
    NativeAdLoader(androidContext(), get(), get())
  }

  single<BettingBonusRepository> {
    // The three get() calls resolve a NativeAdLoader, a Gson and a Preferences.
    DailyBonusRepository(get(), get(), get())
  }

  single {
    CustomAdNativeMapper()
  }
  single<AdsInteractor> {
    AdsInteractorImpl(adsRepository = get())
  }
  factory<AdsPresenter> { (view: AdsView) -> AdsPresenterImpl(view = view, adsInteractor = get()) }

  single<BonusStorage> {
    StorageBonuses(context = get())
  }
}
