/*
 * Provides the personalized feed's database as a single instance, plus the DAO taken from it; the
 * holder object exposes the module.
 */
package etalon.sports.ru.feed.module

import etalon.sports.ru.feed.personalize.PersonalizedFeedDao
import etalon.sports.ru.feed.personalize.PersonalizedFeedDatabase
import org.koin.dsl.module

val personalizedFeedModule = module(override = true) {
    fun provideFeed(database: PersonalizedFeedDatabase): PersonalizedFeedDao {
        return database.personalizedFeedDao
    }

    single { PersonalizedFeedDatabase.getInstance(get()) }
    single { provideFeed(get()) }
}

/** The holder the feed screens load [personalizedFeedModule] through. */
object PersonalizedFeedModule {
    /**
     * Renamed so the getter does not clash with getModule() on the JVM.
     */
    @get:JvmName("moduleValue")
    val module get() = personalizedFeedModule

    fun getModule() = personalizedFeedModule
}
