/*
 * Wires season storage in Koin: a new converter for each request, one shared database, and one DAO
 * taken from that database.
 */
package etalon.sports.ru.season.module

import etalon.sports.ru.season.db.SeasonDatabase
import etalon.sports.ru.season.db.converter.SeasonListConverter
import org.koin.dsl.module

val seasonModule = module(override = true) {
    fun provideSeasonDao(database: SeasonDatabase) = database.seasonDao()

    factory { SeasonListConverter(get()) }
    single { SeasonDatabase.create(get(), get()) }
    single { provideSeasonDao(get()) }
}
