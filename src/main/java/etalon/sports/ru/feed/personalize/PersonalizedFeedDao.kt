/*
 * Declares tag storage access: two reads of stored tags and a bulk insert.
 */
package etalon.sports.ru.feed.personalize

import entity.Tag
import io.reactivex.Single

interface PersonalizedFeedDao {

    fun observeTags(): Single<List<Tag>>

    fun getAllTags(): Single<List<Tag>>

    fun insertPersonalizedFeed(tagList: List<Tag>)
}
