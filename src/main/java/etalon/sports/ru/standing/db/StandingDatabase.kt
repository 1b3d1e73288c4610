/*
 * Declares the standings Room database and builds a single file, standing.db, with the list
 * converter registered. Room finds StandingDatabase_Impl through its _Impl naming rule and
 * instantiates it.
 */
package etalon.sports.ru.standing.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.standing.db.converter.StandingListConverter

/** The standings' cache: one season's standing a row (team_standing_table). */
abstract class StandingDatabase : RoomDatabase() {

    abstract fun standingStore(): StandingStore

    companion object {
        /**
         * The builder uses the application context, so the database never holds an activity.
         * Destructive fallback drops the cached standings on a version change instead of migrating
         * them.
         */
        fun create(context: Context, converter: StandingListConverter): StandingDatabase =
            Room.databaseBuilder(context.applicationContext, StandingDatabase::class.java, "standing.db")
                .addTypeConverter(converter)
                .fallbackToDestructiveMigration()
                .build()
    }
}
