/*
 * Registers in Koin the moderation repository and UserBanner as singletons, plus a presenter built
 * per request.
 */
package etalon.sports.ru.bans.feature.module

import app.moderation.ModerationRepository
import app.moderation.UserBanner
import app.moderation.ApolloUserBanner
import etalon.sports.ru.bans.feature.presentation.BanPresenter
import etalon.sports.ru.bans.feature.presentation.BanView
import org.koin.dsl.module

/**
 * Модуль отправки бана
 */
val banModule = module(override = true) {
    single { ModerationRepository(get()) }
    single<UserBanner> { ApolloUserBanner(get()) }
    // The caller passes its BanView when injecting.
    factory { (view: BanView) -> BanPresenter(view, get()) }
}
