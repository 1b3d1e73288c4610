/*
 * Registers the three JSON list converters with Koin as factories, and the TeamDatabase and its
 * TeamDao as singletons, replacing earlier definitions of the same types.
 */
package etalon.sports.ru.team.module

import etalon.sports.ru.team.db.TeamDao
import etalon.sports.ru.team.db.TeamDatabase
import etalon.sports.ru.team.db.converter.MatchListConverter
import etalon.sports.ru.team.db.converter.SquadListConverter
import etalon.sports.ru.team.db.converter.TeamListConverter
import org.koin.dsl.module

val teamModule = module(override = true) {

    fun provideTeamDao(database: TeamDatabase): TeamDao = database.teamDao()

    factory { MatchListConverter(gson = get()) }

    factory { TeamListConverter(gson = get()) }

    factory { SquadListConverter(gson = get()) }

    // Koin resolves each get() by the parameter type that TeamDatabase.create declares.
    single { TeamDatabase.create(get(), get(), get(), get()) }

    // The DAO comes from the single database, so every injection shares one instance.
    single { provideTeamDao(database = get()) }
}
