/*
 * Registers the tournament entity mappers and mappers in Koin as shared singletons. Each one is
 * created once, on its first request, and its constructor arguments are resolved by type from the
 * graph.
 */
package etalon.sports.ru.season.module

import app.mapper.tournament.CategoryEntityMapper
import app.mapper.tournament.CategoryMapper
import app.mapper.tournament.GroupEntityMapper
import app.mapper.tournament.GroupMapper
import app.mapper.tournament.SeasonEntityMapper
import app.mapper.tournament.SeasonMapper
import app.mapper.tournament.StageEntityMapper
import app.mapper.tournament.StageMapper
import app.mapper.tournament.StandingEntityMapper
import app.mapper.tournament.StandingMapper
import app.mapper.tournament.TournamentEntityMapper
import app.mapper.tournament.TournamentMapper
import org.koin.dsl.module

/**
 * With override = true, these definitions replace same-typed definitions from other loaded modules
 * instead of failing at startup.
 */
val seasonDataModule = module(override = true) {
    // Dependencies are resolved lazily when the instance is first requested, so the order of these
    // declarations does not matter.
    single { StageEntityMapper(get(), get()) }
    single { SeasonEntityMapper(get()) }
    single { CategoryEntityMapper(get()) }
    single { TournamentEntityMapper() }
    single { GroupEntityMapper(get()) }
    single { StandingEntityMapper() }
    single { StageMapper(get(), get()) }

    single { SeasonMapper(get()) }
    single { CategoryMapper(get()) }
    single { TournamentMapper() }
    single { GroupMapper(get()) }
    single { StandingMapper() }
}
