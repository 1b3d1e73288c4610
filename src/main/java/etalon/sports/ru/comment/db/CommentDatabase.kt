package etalon.sports.ru.comment.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.user.db.RoleListJson

/**
 * The comment cache: comment_table and child_comment_table, read and written through
 * CommentDaoImpl (the user's role list is stored as JSON by [RoleListJson]). Its Room
 * implementation is CommentDatabase_Impl, written out by hand in the generated style.
 */
abstract class CommentDatabase : RoomDatabase() {

    abstract fun commentRepository(): CommentRepository

    companion object {
        private const val NAME = "comment_database"

        @Volatile
        private var instance: CommentDatabase? = null

        fun getInstance(context: Context, roleListJson: RoleListJson): CommentDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, CommentDatabase::class.java, NAME)
                    .addTypeConverter(roleListJson)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
