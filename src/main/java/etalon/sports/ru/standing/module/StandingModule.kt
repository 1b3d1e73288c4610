/*
 * Koin definitions for standing persistence; override = true lets them replace earlier definitions
 * of the same types.
 */
package etalon.sports.ru.standing.module

import etalon.sports.ru.standing.db.StandingDatabase
import etalon.sports.ru.standing.db.StandingStore
import etalon.sports.ru.standing.db.converter.StandingListConverter
import org.koin.dsl.module

/**
 * Standing module: list converter, database and its store.
 */
val standingModule = module(override = true) {
    factory { StandingListConverter(gson = get()) }
    single { StandingDatabase.create(get(), get()) }
    // Reuses the one database instance, so every StandingStore injection shares it.
    single<StandingStore> { get<StandingDatabase>().standingStore() }
}
