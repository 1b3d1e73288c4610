/*
 * Declares the team tab's Room database and builds team.db with three list converters registered;
 * Room finds TeamDatabase_Impl through its _Impl naming rule.
 */
package etalon.sports.ru.team.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.team.db.converter.MatchListConverter
import etalon.sports.ru.team.db.converter.SquadListConverter
import etalon.sports.ru.team.db.converter.TeamListConverter

/** The team tab's cache: one team statistic a row (statistic_team_table). */
abstract class TeamDatabase : RoomDatabase() {

    abstract fun teamDao(): TeamDao

    companion object {
        private const val NAME = "team.db"

        /**
         * Every converter that TeamStatisticDao requires must be added here, or Room's build fails
         * with a missing type converter error. The application context keeps the database from
         * holding an activity, and destructive fallback drops the cached statistics on a version
         * change.
         */
        fun create(
            context: Context,
            matchListConverter: MatchListConverter,
            teamListConverter: TeamListConverter,
            squadListConverter: SquadListConverter
        ): TeamDatabase = Room.databaseBuilder(context.applicationContext, TeamDatabase::class.java, NAME)
            .addTypeConverter(matchListConverter)
            .addTypeConverter(teamListConverter)
            .addTypeConverter(squadListConverter)
            .fallbackToDestructiveMigration()
            .build()
    }
}
