/*
 * Registers Koin definitions for the match domain: eleven converter factories feed one
 * MatchDatabase singleton, and that database's matchDao() becomes the MatchRepository singleton.
 * Converters are rebuilt on every request, but the database consumes them only once, when it is
 * first resolved. Because of override = true, these definitions may replace earlier ones bound to
 * the same types.
 */
package etalon.sports.ru.match.module

import etalon.sports.ru.betting.db.converter.JsonListConverter
import etalon.sports.ru.match.db.MatchDatabase
import etalon.sports.ru.match.db.MatchRepository
import etalon.sports.ru.match.db.converter.MatchEventJsonConverter
import etalon.sports.ru.match.db.converter.MatchInfoListConverter
import etalon.sports.ru.match.db.converter.MatchStatListConverter
import etalon.sports.ru.match.db.converter.MatchSubListConverter
import etalon.sports.ru.match.db.converter.PersonListConverter
import etalon.sports.ru.match.db.converter.PlayerEventListConverter
import etalon.sports.ru.match.db.converter.StatsJsonConverter
import etalon.sports.ru.match.db.converter.TeamEntryListConverter
import etalon.sports.ru.match.db.converter.TeamEventListConverter
import etalon.sports.ru.match.db.converter.TeamRosterListConverter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin DI module for the match domain.
 * Provides the match database, its Gson-based converters and MatchRepository.
 */
val module: Module = module(override = true) {
    // Repository is taken straight from the database
    fun provideMatchRepository(database: MatchDatabase): MatchRepository = database.matchDao()

    // Converters, a new instance per request
    factory {
        // Each factory's get() fills the converter's single constructor argument from the Koin
        // graph at resolution time.
        JsonListConverter(get())
    }

    factory {
        TeamEventListConverter(get())
    }

    factory {
        PersonListConverter(get())
    }

    factory {
        MatchStatListConverter(get())
    }

    factory {
        MatchEventJsonConverter(get())
    }

    factory {
        StatsJsonConverter(get())
    }

    factory {
        TeamEntryListConverter(get())
    }

    factory {
        TeamRosterListConverter(get())
    }

    factory {
        MatchInfoListConverter(get())
    }

    factory {
        PlayerEventListConverter(get())
    }

    factory {
        MatchSubListConverter(get())
    }

    // Database
    single {
        // Every get() resolves by the declared type of its build parameter, so a type with no
        // definition fails only when the database is first requested.
        MatchDatabase.build(
            context = get(),
            stringConverter = get(),
            teamEventConverter = get(),
            personConverter = get(),
            matchStatConverter = get(),
            matchEventConverter = get(),
            statsConverter = get(),
            teamEntryConverter = get(),
            teamRosterConverter = get(),
            matchInfoConverter = get(),
            playerEventConverter = get(),
            matchSubConverter = get()
        )
    }

    // Repository
    single {
        // Resolving the database singleton here means the repository and the rest of the graph
        // share one database instance.
        provideMatchRepository(get())
    }
}
