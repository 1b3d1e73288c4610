/*
 * Wires the personalized feed into Koin. A presenter is built on each request around a view the
 * caller supplies, while the controller, repository and mappers are singletons shared by every
 * presenter. Calls go from presenter to controller to repository, and TournamentListMapper is
 * composed from the tournament and team mappers. The dao, Apollo client and preferences have to be
 * declared in some loaded module, or resolution fails when the repository is first requested.
 */
package etalon.sports.ru.feed.module

import com.apollographql.apollo.ApolloClient
import etalon.sports.ru.feed.personalize.PersonalizedFeedController
import etalon.sports.ru.feed.personalize.PersonalizedFeedControllerImpl
import etalon.sports.ru.feed.personalize.PersonalizedFeedDao
import etalon.sports.ru.feed.personalize.PersonalizedFeedRepository
import etalon.sports.ru.feed.personalize.PersonalizedFeedRepositoryImpl
import etalon.sports.ru.feed.personalize.screens.PersonalizedFeedPresenter
import etalon.sports.ru.feed.personalize.screens.PersonalizedFeedPresenterImpl
import etalon.sports.ru.feed.personalize.screens.PersonalizedFeedView
import etalon.sports.ru.preference.Preferences
import app.sports.mapping.EntityViewMapper
import app.sports.mapping.TeamEntityMapper
import app.sports.mapping.TournamentEntityMapper
import app.sports.mapping.TournamentListMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With override = true, these definitions replace earlier ones of the same type instead of failing
 * when modules load.
 */
private val feedModule = module(override = true) {
    // Callers must pass the view as a parameter, for example with parametersOf(view), and each
    // call yields a new presenter.
    factory<PersonalizedFeedPresenter> { (view: PersonalizedFeedView) ->
        val controller = get<PersonalizedFeedController>()
        PersonalizedFeedPresenterImpl(view, controller)
    }
    single<PersonalizedFeedController> {
        val repository = get<PersonalizedFeedRepository>()
        val mapper = get<EntityViewMapper>()
        PersonalizedFeedControllerImpl(repository, mapper)
    }
    single { EntityViewMapper() }
    single<PersonalizedFeedRepository> {
        val dao = get<PersonalizedFeedDao>()
        val client = get<ApolloClient>()
        val mapper = get<TournamentListMapper>()
        val preference = get<Preferences>()
        PersonalizedFeedRepositoryImpl(dao, client, mapper, preference)
    }
    single {
        TournamentListMapper(
            get<TournamentEntityMapper>(),
            get<TeamEntityMapper>()
        )
    }
    single { TeamEntityMapper() }
    single { TournamentEntityMapper() }
}

fun getModule(): Module {
    return feedModule
}

/** The same module under the name the news feed tabs load it by. */
@get:JvmName("moduleValue")
val module: Module get() = getModule()
