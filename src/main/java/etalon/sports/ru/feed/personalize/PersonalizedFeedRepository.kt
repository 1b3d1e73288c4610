/*
 * Declares the personalized feed data operations: a show flag and its disabling, reading local or
 * merged tags, and saving tags.
 */
package etalon.sports.ru.feed.personalize

import entity.Tag
import io.reactivex.Completable
import io.reactivex.Single

interface PersonalizedFeedRepository {

    fun observeShowPersonalizedFeed(): Single<Boolean>

    fun disablePersonalizedFeed(): Completable

    fun getLocalTags(): Single<List<Tag>>

    fun getMergedTags(): Single<List<Tag>>

    fun saveTags(listTagFeed: List<Tag>): Completable
}
