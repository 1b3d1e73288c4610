package etalon.sports.ru.feed.new_

/** The feed screens' holder of this package's Koin module (they call NewsFeedModule.getModule()). */
object NewsFeedModule {
    fun getModule() = module
}
