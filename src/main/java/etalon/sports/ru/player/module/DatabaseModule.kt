/*
 * Koin module that registers the converter factories and one shared SquadDatabase, and exposes two
 * of its DAOs as singletons.
 */
package etalon.sports.ru.player.module

import etalon.sports.ru.player.db.SquadDatabase
import etalon.sports.ru.player.db.converter.PlayerItemListConverter
import etalon.sports.ru.player.db.converter.PlayerListConverter
import etalon.sports.ru.player.db.converter.PlayerTeamListConverter
import etalon.sports.ru.player.db.converter.PositionListConverter
import etalon.sports.ru.player.db.converter.SquadListConverter
import org.koin.dsl.module

object DatabaseModule {

    /**
     * override = true lets these definitions replace earlier ones of the same type when modules
     * load together.
     */
    val module = module(override = true) {

        // factory builds a new converter on every resolution, and get() is filled by type at that
        // moment.
        factory { SquadListConverter(get()) }
        factory { PlayerListConverter(get()) }
        factory { PlayerTeamListConverter(get()) }
        factory { PlayerItemListConverter(get()) }
        factory { PositionListConverter(get()) }

        // Six arguments are resolved by type on first injection, and single keeps that database
        // for the container's lifetime.
        single { SquadDatabase.getInstance(get(), get(), get(), get(), get(), get()) }

        single { provideSquadDao(get()) }
        single { provideProfileDao(get()) }
    }

    /**
     * Returns the database's playerDao().
     */
    private fun provideSquadDao(database: SquadDatabase) = database.playerDao()
    private fun provideProfileDao(database: SquadDatabase) = database.squadDao()
}
