/*
 * Registers Koin factories for the user profile chain: a presenter built from an interactor, a
 * model mapper and a view passed at injection time, an interactor over the repository and two
 * mappers, and a repository over Gson, an Apollo client, two entity mappers and a string
 * preference factory. Each request builds fresh objects down the chain, and every other get() type
 * must be registered in some loaded module.
 */
package etalon.sports.ru.user.module

import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserInteractor
import etalon.sports.ru.user.UserInteractorImpl
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.preference.StringPreferenceFactory
import app.mapper.user.CountryDataMapper
import app.mapper.user.CountryModelDataMapper
import app.mapper.user.UserAuthorizedEntityDataMapper
import app.mapper.user.UserAuthorizedModelMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * override = true lets these definitions replace same-typed ones already declared elsewhere
 * instead of failing on the clash.
 */
private val module: Module = module(override = true) {
    // The presenter gets its view as the first definition parameter
    factory { (view: UserProfileView) ->
        val userInteractor = get<UserInteractor>()
        val userAuthorizedModelMapper = get<UserAuthorizedModelMapper>()
        UserAuthorizedPresenter(userInteractor, userAuthorizedModelMapper, view)
    }

    factory<UserInteractor> {
        val userRepository = get<UserRepository>()
        val userAuthorizedModelMapper = get<UserAuthorizedModelMapper>()
        val countryModelDataMapper = get<CountryModelDataMapper>()
        UserInteractorImpl(userRepository, userAuthorizedModelMapper, countryModelDataMapper)
    }

    factory {
        val gson = get<com.google.gson.Gson>()
        val apollo = get<com.apollographql.apollo.ApolloClient>()
        val preferenceFactory = get<StringPreferenceFactory>()
        val userAuthorizedEntityDataMapper = get<UserAuthorizedEntityDataMapper>()
        val countryDataMapper = get<CountryDataMapper>()
        UserRepository(gson, apollo, userAuthorizedEntityDataMapper, countryDataMapper, preferenceFactory)
    }
}

fun getModule(): Module {
    return module
}
