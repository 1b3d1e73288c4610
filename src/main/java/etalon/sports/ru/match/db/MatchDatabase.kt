/*
 * Declares the Room database for match data and a factory that opens it under a fixed file name.
 * Callers reach the data through matchDao, whose concrete implementation creates the tables and
 * caches the repository. The type converters are passed in as ready instances rather than created
 * by Room, so every instance the schema needs must be added in build before the database is used.
 */
package etalon.sports.ru.match.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.betting.db.converter.JsonListConverter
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

/**
 * The match database: match_table, statistic_match_table, summary_match_table,
 * lineup_match_table and statistic_season_table, read and written through MatchDaoImpl. Its
 * Room implementation is MatchDatabase_Impl, written out by hand in the generated style.
 */
abstract class MatchDatabase : RoomDatabase() {

    /**
     * The concrete subclass caches the repository, so repeated calls on one database object return
     * the same instance.
     */
    abstract fun matchDao(): MatchRepository

    companion object {
        /**
         * The on-device file name; a different value would open a separate, empty database and
         * leave the existing file in place.
         */
        private const val NAME = "match_database"

        /**
         * Each call creates a new database object over the same file and registers eleven
         * converter instances. fallbackToDestructiveMigration means that when the stored schema
         * version differs from the declared one and no migration exists, Room drops and recreates
         * the tables, discarding cached data instead of refusing to open.
         */
        internal fun build(
            context: Context,
            stringConverter: JsonListConverter,
            teamEventConverter: TeamEventListConverter,
            personConverter: PersonListConverter,
            matchStatConverter: MatchStatListConverter,
            matchEventConverter: MatchEventJsonConverter,
            statsConverter: StatsJsonConverter,
            teamEntryConverter: TeamEntryListConverter,
            teamRosterConverter: TeamRosterListConverter,
            matchInfoConverter: MatchInfoListConverter,
            playerEventConverter: PlayerEventListConverter,
            matchSubConverter: MatchSubListConverter,
        ): MatchDatabase = Room.databaseBuilder(context, MatchDatabase::class.java, NAME)
            .addTypeConverter(stringConverter)
            .addTypeConverter(teamEventConverter)
            .addTypeConverter(personConverter)
            .addTypeConverter(matchStatConverter)
            .addTypeConverter(matchEventConverter)
            .addTypeConverter(statsConverter)
            .addTypeConverter(teamEntryConverter)
            .addTypeConverter(teamRosterConverter)
            .addTypeConverter(matchInfoConverter)
            .addTypeConverter(playerEventConverter)
            .addTypeConverter(matchSubConverter)
            .fallbackToDestructiveMigration()
            .build()
    }
}
