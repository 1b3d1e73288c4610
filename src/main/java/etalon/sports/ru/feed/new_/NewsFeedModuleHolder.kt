package etalon.sports.ru.feed.new_

import org.koin.core.module.Module

/** The feed screens' holder of this package's Koin module (they call NewsFeedModule.getModule() or .module). */
object NewsFeedModule {
    fun getModule(): Module = etalon.sports.ru.feed.new_.module

    @get:JvmName("moduleValue")
    val module: Module get() = getModule()
}
