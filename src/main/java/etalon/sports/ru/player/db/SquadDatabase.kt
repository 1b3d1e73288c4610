/*
 * Opens the single Room database that caches players and squads. getInstance builds it once with
 * the five type converters and hands the same object to every later caller. That caller then reads
 * and writes through the two DAOs.
 */
package etalon.sports.ru.player.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.player.db.converter.PlayerItemListConverter
import etalon.sports.ru.player.db.converter.PlayerListConverter
import etalon.sports.ru.player.db.converter.PlayerTeamListConverter
import etalon.sports.ru.player.db.converter.PositionListConverter
import etalon.sports.ru.player.db.converter.SquadListConverter

/** The players' cache: profiles (player_table) and the squad roster (team_table). */
abstract class SquadDatabase : RoomDatabase() {

    abstract fun playerDao(): PlayerDao

    abstract fun squadDao(): SquadDao

    companion object {
        private const val NAME = "squad.db"

        /**
         * Volatile, so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: SquadDatabase? = null

        fun getInstance(
            context: Context,
            squadListConverter: SquadListConverter,
            playerListConverter: PlayerListConverter,
            playerTeamListConverter: PlayerTeamListConverter,
            playerItemListConverter: PlayerItemListConverter,
            positionListConverter: PositionListConverter
        ): SquadDatabase = instance ?: synchronized(this) {
            // The second check inside the lock is needed because another thread may have built the
            // database while this one waited. Converters passed on later calls are ignored. A
            // schema version change without a migration drops and recreates the tables, and the
            // cached rows are lost.
            instance ?: Room.databaseBuilder(context.applicationContext, SquadDatabase::class.java, NAME)
                .addTypeConverter(squadListConverter)
                .addTypeConverter(playerListConverter)
                .addTypeConverter(playerTeamListConverter)
                .addTypeConverter(playerItemListConverter)
                .addTypeConverter(positionListConverter)
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }
}
