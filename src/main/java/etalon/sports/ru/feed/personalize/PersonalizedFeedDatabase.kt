package etalon.sports.ru.feed.personalize

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The personalized-feed database: tags_table, read and written through TagsDaoImpl. Its Room
 * implementation is PersonalizedFeedDatabase_Impl, written out by hand in the generated style.
 */
abstract class PersonalizedFeedDatabase : RoomDatabase() {

    abstract val personalizedFeedDao: PersonalizedFeedDao

    companion object {
        private const val NAME = "personalized_feed_database"

        @Volatile
        private var instance: PersonalizedFeedDatabase? = null

        fun getInstance(context: Context): PersonalizedFeedDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, PersonalizedFeedDatabase::class.java, NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
