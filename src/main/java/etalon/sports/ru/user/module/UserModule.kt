/*
 * Wires the user feature for Koin: presenter, interactor and repository are factories, so each
 * injection creates a new instance. The presenter receives its UserView as a runtime parameter
 * passed through parametersOf, while all other arguments resolve by type from the graph.
 */
package etalon.sports.ru.user.module

import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import etalon.sports.ru.user.CurrentUserPresenter
import etalon.sports.ru.user.UserInteractor
import etalon.sports.ru.user.UserInteractorImpl
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.UserView
import etalon.sports.ru.user.preference.StringPreferenceFactory
import org.koin.dsl.module

/**
 * Отечает за создание зависимостей пользователя
 */
val userModule = module(override = true) {

    // Presenter
    factory { (userView: UserView) ->
        CurrentUserPresenter(
            get(),
            userView
        )
    }

    // Interactor
    factory<UserInteractor> {
        UserInteractorImpl(
            get(),
            get(),
            get()
        )
    }

    // Repository
    factory {
        val gson: Gson = get()
        val apolloClient: ApolloClient = get()
        val stringPreferenceFactory: StringPreferenceFactory = get()
        // The typed locals tell get() what to resolve, while the bare get() calls infer their
        // types from the UserRepository constructor parameters.
        UserRepository(
            gson,
            apolloClient,
            get(),
            get(),
            stringPreferenceFactory
        )
    }
}
