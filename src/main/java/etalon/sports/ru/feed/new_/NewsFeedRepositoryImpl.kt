/*
 * Turns a FeedRepository of NewsEntity into an AbstractFeedSource of NewsItem. Each page's
 * entities are mapped with ArticleMapper while page info and error pass through, and a poll vote's
 * result is converted with OptionMapper. Banner frequency follows RemoteConfigManager.leadStyle.
 */
package etalon.sports.ru.feed.new_

import app.article.mapping.ArticleMapper
import app.article.mapping.OptionMapper
import app.content.model.NewsEntity
import app.content.model2.NewsItem
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.ads.BannerFrequency
import etalon.sports.ru.config.RemoteConfigManager

class NewsFeedRepositoryImpl(
    private val feedRepository: FeedRepository<NewsEntity>,
    private val newsMapper: ArticleMapper,
    private val pollOptionMapper: OptionMapper
) : AbstractFeedSource<NewsItem>() {
    override fun getAdsLoader() =
        BannerFrequency.forType(RemoteConfigManager.leadStyle)

    /**
     * Only page and date are forwarded, so tagId is unused here and the page size is the interface
     * default of 20.
     */
    override fun getFeedList(
        page: Int,
        date: Long?,
        tagId: String?
    ) = feedRepository.getFeedList(page, date)
        .map(::mapFeedPage)

    /**
     * The PollOptionEntity returned by the vote is converted by pollOptionMapper.mapNotNull before
     * it reaches the caller.
     */
    override fun voteInPoll(pollId: String, optionId: String) =
        feedRepository.votePoll(pollId, optionId)
            .map(pollOptionMapper::mapNotNull)

    private fun mapFeedPage(
        p: Triple<List<NewsEntity>, PageInfoNew?, Throwable?>
    ): Triple<List<NewsItem>, PageInfoNew?, Throwable?> =
        Triple(newsMapper.mapList(p.first), p.second, p.third)

}
