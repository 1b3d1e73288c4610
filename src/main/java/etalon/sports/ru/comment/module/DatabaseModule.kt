/*
 * Registers the comment database singleton, the repository taken from it, and a RoleListJson built
 * per request from the injected Gson.
 */
package etalon.sports.ru.comment.module

import etalon.sports.ru.comment.db.CommentDatabase
import etalon.sports.ru.comment.db.CommentRepository
import etalon.sports.ru.user.db.RoleListJson
import org.koin.dsl.module

internal val DatabaseModule = module(override = true) {

    single { CommentDatabase.getInstance(context = get(), roleListJson = get()) }

    fun provideCommentRepository(database: CommentDatabase): CommentRepository = database.commentRepository()

    // This is the db-package CommentRepository, a different type from the one in CommentModule, so
    // neither binding replaces the other.
    single<CommentRepository> { provideCommentRepository(get()) }
    factory { RoleListJson(gson = get()) }

}
