package etalon.sports.ru.comment.module

import app.mapper3.ChildCommentMapper
import app.mapper3.CommentChildListEntityMapper
import app.mapper3.CommentEntityMapper
import app.mapper3.CommentMapper
import org.koin.dsl.module
import app.mapper.user.UserEntityDataMapper
import app.mapper.user.UserModelDataMapper

/**
 * override = true lets these definitions replace earlier ones registered for the same types.
 */
val commentModule = module(override = true) {
    // Both constructor arguments are resolved by type from this or other loaded modules.
    single {
        CommentMapper(
            get(),
            get()
        )
    }
    single {
        CommentEntityMapper(
            get<UserEntityDataMapper>(),
            get<CommentChildListEntityMapper>()
        )
    }
    single {
        ChildCommentMapper(
            get<UserModelDataMapper>()
        )
    }
    // Declaration order doesn't matter: Koin resolves dependencies when a single is first
    // requested.
    single {
        UserModelDataMapper()
    }
}
