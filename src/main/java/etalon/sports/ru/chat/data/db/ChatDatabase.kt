package etalon.sports.ru.chat.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.user.db.RoleListJson

/**
 * The chat database: chat_table (messages) and chat_room_table (rooms), read and written through
 * ChatDaoImpl. Its Room implementation is ChatDatabase_Impl, written out by hand in the generated
 * style.
 */
abstract class ChatDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatDao

    companion object {
        private const val NAME = "chat_database"

        fun create(context: Context, chatConverter: ChatMessageJsonConverter, userConverter: RoleListJson): ChatDatabase =
            Room.databaseBuilder(context, ChatDatabase::class.java, NAME)
                .addTypeConverter(chatConverter)
                .addTypeConverter(userConverter)
                .fallbackToDestructiveMigration()
                .build()
    }
}
