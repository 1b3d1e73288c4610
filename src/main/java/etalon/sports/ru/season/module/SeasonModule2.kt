/*
 * Registers with Koin, allowed to replace earlier bindings of the same types, one shared season
 * repository and team-season source, and a new presenter per request bound to the list view passed
 * in.
 */
package etalon.sports.ru.season.module

import etalon.sports.ru.season.view.SeasonListView
import etalon.sports.ru.season.view.SeasonPresenter
import etalon.sports.ru.season.view.SeasonView
import org.koin.dsl.module
import app.season.repository.SeasonRepository
import app.season.repository.TeamSeasonProvider
import app.season.repository.TeamSeasonSource

val seasonKoinModule = module(override = true) {
    single {
        SeasonRepository(
            dao = get(),
            apolloClient = get(),
            statTeamEntityMapper = get(),
        )
    }
    single<TeamSeasonSource> {
        TeamSeasonProvider(get(), get())
    }
    factory<SeasonView> { (view: SeasonListView) ->
        SeasonPresenter(get(), view)
    }
}
