/*
 * Builds the Room database for team seasons. Each call to create builds a new database object on
 * season.db, with no shared instance. A schema change without a migration drops the cached table.
 */
package etalon.sports.ru.season.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.season.db.converter.SeasonListConverter

/** The seasons' cache: one team's seasons a row (statistic_team_table). */
abstract class SeasonDatabase : RoomDatabase() {

    abstract fun seasonDao(): SeasonDao

    companion object {
        fun create(context: Context, converter: SeasonListConverter): SeasonDatabase =
            Room.databaseBuilder(context.applicationContext, SeasonDatabase::class.java, "season.db")
                .addTypeConverter(converter)
                .fallbackToDestructiveMigration()
                .build()
    }
}
