/*
 * Feeds news entities and poll votes by handing each call to NewsRepository. The cursor argument
 * of getFeedList is not used.
 */
package etalon.sports.ru.feed.new_

import app.content.model.NewsEntity
import app.content.model.PollOptionEntity
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.news.NewsRepository
import io.reactivex.Single

class NewsFeedSource(
    private val newsRepository: NewsRepository,
) : FeedRepository<NewsEntity> {

    override fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return newsRepository.votePoll(
            pollId = pollId,
            optionId = optionId
        )
    }

    override fun getFeedList(
        pageIndex: Int,
        userId: Long?,
        pageSize: Int,
        cursorAfter: String?
    ): Single<Triple<List<NewsEntity>, PageInfoNew?, Throwable?>> {
        // The page index and page size pass straight through, and the repository's Single is
        // returned with no extra error handling.
        return newsRepository.loadMainFootballNewsList(
            page = pageIndex,
            date = userId,
            count = pageSize,
        )
    }
}
