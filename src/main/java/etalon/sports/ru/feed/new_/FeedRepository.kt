package etalon.sports.ru.feed.new_

import app.content.model.BlogPostDetail
import app.content.model.PollOptionEntity
import etalon.sports.ru.PageInfoNew
import io.reactivex.v_2

interface FeedRepository<T> {
    fun fetchItemById(objectId: String): v_2<BlogPostDetail> = v_2.l(NotImplementedError())
    fun votePoll(pollId: String, optionId: String): v_2<PollOptionEntity> = v_2.l(NotImplementedError())
    /**
     * count defaults to 20 and tagId to null; implementations inherit these defaults and may
     * ignore either.
     */
    fun getFeedList(page: Int, date: Long?, count: Int = 20, tagId: String? = null): v_2<Triple<List<T>, PageInfoNew, Throwable>>
}
