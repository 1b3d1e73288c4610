/*
 * Registers Koin bindings for the content database: converter and serializer factories feed one
 * ContentDatabase singleton, whose DAOs are then served as factories. Declaring the module with
 * override = true lets these definitions replace earlier ones of the same type.
 */
package etalon.sports.ru.content.module

import etalon.sports.ru.comment.db.CommentEntityListSerializer
import etalon.sports.ru.content.db.ContentDatabase
import etalon.sports.ru.content.db.converter.ArticleConverter
import etalon.sports.ru.content.db.converter.BlogConverter
import etalon.sports.ru.user.db.RoleListJson
import org.koin.core.module.Module
import org.koin.dsl.module

val userModule = module(override = true) { defineModule() }

private fun Module.defineModule() {
    factory { RoleListJson(get()) }

    factory { ArticleConverter(get()) }

    factory { BlogConverter(get()) }

    factory { CommentEntityListSerializer(get()) }

    single {
        ContentDatabase.getInstance(
            get(),
            get<ArticleConverter>(),
            get<BlogConverter>(),
            get<RoleListJson>(),
            get<CommentEntityListSerializer>(),
        )
    }

    // Each request runs this factory again, but every call takes its DAO from the same database
    // singleton.
    factory {
        with(get<ContentDatabase>()) {
            contentMetaDao()
        }
    }

    factory {
        with(get<ContentDatabase>()) {
            articleDao()
        }
    }
}
