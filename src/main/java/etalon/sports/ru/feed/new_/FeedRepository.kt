/*
 * Generic source of paged feed entities of type T, where each page arrives as a Triple of items,
 * optional page info and an optional error.
 */
package etalon.sports.ru.feed.new_

import app.content.model.BlogPostDetail
import app.content.model.PollOptionEntity
import etalon.sports.ru.PageInfoNew
import io.reactivex.Single

interface FeedRepository<T> {
    /**
     * Implementations that don't override this emit NotImplementedError through the Single instead
     * of throwing.
     */
    fun fetchItemById(objectId: String): Single<BlogPostDetail> = Single.error(NotImplementedError())
    fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> = Single.error(NotImplementedError())
    fun getFeedList(page: Int, date: Long?, count: Int = 20, tagId: String? = null): Single<Triple<List<T>, PageInfoNew?, Throwable?>>
}
