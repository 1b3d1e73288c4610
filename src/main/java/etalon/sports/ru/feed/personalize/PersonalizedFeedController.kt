/*
 * Declares the Rx operations the personalized feed screen calls: whether to show the feed,
 * disabling it, loading tag types and items, toggling a tag, and analytics parameters.
 */
package etalon.sports.ru.feed.personalize

import io.reactivex.Completable
import io.reactivex.Single
import model.SelectableItem

interface PersonalizedFeedController {

    fun observeShowPersonalizedFeed(): Single<Boolean>
    fun disablePersonalizedFeed(): Completable
    fun getTagTypes(): Single<List<SelectableItem>>
    fun getFeedItems(): Single<List<Any>>
    fun toggleTag(isSelected: Boolean, tag: String): Completable
    fun getAnalyticsParams(): Single<Map<String, Any>>
}
