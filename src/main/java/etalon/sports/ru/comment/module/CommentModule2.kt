package etalon.sports.ru.comment.module

import org.koin.core.module.Module

/**
 * The comment Koin modules under the names the screens load them by: [module] binds the comment
 * presenter, service, repositories and mappers, [databaseModule] the comment cache
 * (CommentDatabase) that the repositories fall back on.
 */
object CommentModule2 {
    @get:JvmName("moduleValue")
    val module: Module get() = CommentModule

    val databaseModule: Module get() = DatabaseModule

    fun getModule(): Module = module
}
