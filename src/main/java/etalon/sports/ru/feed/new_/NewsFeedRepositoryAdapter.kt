/*
 * Exposes NewsRepository as a FeedRepository of NewsEntity, forwarding poll votes and paged loads
 * of the general news list.
 */
package etalon.sports.ru.feed.new_

import app.content.model.NewsEntity
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.news.NewsRepository
import io.reactivex.Single

class NewsFeedRepositoryAdapter(private val newsRepository: NewsRepository) :
    FeedRepository<NewsEntity> {
    override fun votePoll(pollId: String, optionId: String) =
        newsRepository.votePoll(pollId, optionId)

    /**
     * tagId is ignored; page, date and count go straight to loadNewsList, and count is 20 when
     * callers omit it.
     */
    override fun getFeedList(
        page: Int,
        date: Long?,
        count: Int,
        tagId: String?
    ): Single<Triple<List<NewsEntity>, PageInfoNew?, Throwable?>> =
        newsRepository.loadNewsList(page, date, count)
}
