/*
 * Registers the team screen's Koin bindings: a new repository on each request, a presenter built
 * around a view supplied at injection time, and one shared statistics source.
 */
package etalon.sports.ru.team.module

import etalon.sports.ru.team.TeamPresenter
import etalon.sports.ru.team.TeamStatisticRepository
import etalon.sports.ru.team.TeamStatisticsSource
import etalon.sports.ru.team.TeamStatisticsSourceImpl
import etalon.sports.ru.team.TeamView
import etalon.sports.ru.team.TeamView2
import org.koin.dsl.module

val teamUiModule = module(override = true) {

    factory { TeamStatisticRepository(apolloClient = get(), teamDao = get(), entityMapper = get()) }

    // The caller must pass the TeamView as an injection parameter, and the presenter is exposed
    // only as TeamView2.
    factory<TeamView2> { (view: TeamView) -> TeamPresenter(interactor = get(), view = view) }

    single<TeamStatisticsSource> { TeamStatisticsSourceImpl(repository = get(), statisticTeamMapper = get()) }
}
