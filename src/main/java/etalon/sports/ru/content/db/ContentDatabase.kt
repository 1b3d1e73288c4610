package etalon.sports.ru.content.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.comment.db.CommentEntityListSerializer
import etalon.sports.ru.content.db.converter.ArticleConverter
import etalon.sports.ru.content.db.converter.BlogConverter
import etalon.sports.ru.user.db.RoleListJson

/**
 * The local cache of news (news_table, [contentMetaDao]) and blog posts (blogs_table, [articleDao]).
 * Its implementation, ContentDatabase_Impl, is written by hand in Room's generated style.
 */
abstract class ContentDatabase : RoomDatabase() {

    abstract fun contentMetaDao(): NewsDao

    abstract fun articleDao(): ArticleDao

    /** Built once per Koin container (content.module.userModule holds it as a single). */
    companion object {
        private const val NAME = "content.db"

        internal fun getInstance(
            context: Context,
            articleConverter: ArticleConverter,
            blogConverter: BlogConverter,
            roleConverter: RoleListJson,
            commentConverter: CommentEntityListSerializer,
        ): ContentDatabase = Room.databaseBuilder(context.applicationContext, ContentDatabase::class.java, NAME)
                .addTypeConverter(articleConverter)
                .addTypeConverter(blogConverter)
                .addTypeConverter(roleConverter)
                .addTypeConverter(commentConverter)
                .fallbackToDestructiveMigration()
                .build()
    }
}
