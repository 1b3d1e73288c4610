/*
 * Registers Koin singletons for the statistic mappers and a team mapper. Each get() resolves a
 * constructor argument from the definitions in the graph, and override = true lets these replace
 * earlier definitions of the same type.
 */
package etalon.sports.ru.match.module.statistic

import app.statistic.mapper.StatisticSeasonMapper
import app.statistic.mapper.StatisticTeamMapper
import app.statistic.mapper.StatisticTeamSeasonMapper
import app.statistic.mapper.StatisticTeamStandingMapper
import org.koin.dsl.module
import app.team.TeamMapper

val statisticModule = module(override = true) {
    single {
        StatisticSeasonMapper(
            mapper = get()
        )
    }
    single {
        StatisticTeamMapper(
            statisticTeamMapper = get(),
            statisticTeamMatchMapper = get()
        )
    }
    single {
        StatisticTeamStandingMapper()
    }
    single {
        StatisticTeamSeasonMapper(get())
    }
    single {
        TeamMapper()
    }
}
