/*
 * Koin module wiring the authorized-user screen: the presenter takes its view as a parameter,
 * while the interactor and repository are built from dependencies resolved by get(). Every entry
 * is a factory, so each request builds a new instance.
 */
package etalon.sports.ru.user.ui.authorized.module

import etalon.sports.ru.user.ui.authorized.UserAuthorizedInteractor
import etalon.sports.ru.user.ui.authorized.UserAuthorizedPresenter
import etalon.sports.ru.user.ui.authorized.UserAuthorizedRepository
import etalon.sports.ru.user.ui.authorized.UserAuthorizedView
import etalon.sports.ru.user.ui.authorized.UserProfileView
import org.koin.dsl.module

/**
 * override = true lets these definitions replace earlier ones of the same type.
 */
private val userAuthorizedModule = module(override = true) {

    // Bound as UserProfileView; callers must pass the UserAuthorizedView as the only parameter.
    factory<UserProfileView> { (view: UserAuthorizedView) ->
        UserAuthorizedPresenter(get(), view)
    }
    factory {
        UserAuthorizedInteractor(
            repository = get(),
            userAuthorizedMapper = get(),
            commentMapper = get(),
            chatMapper = get(),
            userMapper = get(),
            blogPostMapper = get(),
            dailyBonusesDataHelper = get(),
            gson = get()
        )
    }
    factory {
        UserAuthorizedRepository(
            api = get(),
            apolloClient = get(),
            gson = get(),
            mapper = get(),
            userAuthorizedModelMapper = get(),
            userAuthorizedEntityMapper = get(),
            analytics = get(),
            authPreferences = get(),
            mainPreferences = get()
        )
    }
}

fun getUserAuthorizedModule() = userAuthorizedModule
