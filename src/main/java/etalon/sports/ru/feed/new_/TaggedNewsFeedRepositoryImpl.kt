/*
 * Tag-aware AbstractFeedSource of NewsItem. Entity pages from the wrapped FeedRepository are
 * mapped with ArticleMapper, keeping page info and error, and a poll vote's result is converted
 * with OptionMapper.
 */
package etalon.sports.ru.feed.new_

import app.article.mapping.ArticleMapper
import app.article.mapping.OptionMapper
import app.content.model.NewsEntity
import app.content.model2.NewsItem
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.ads.BannerFrequency
import etalon.sports.ru.config.RemoteConfigManager

class TaggedNewsFeedRepositoryImpl (
    private val feedRepository: FeedRepository<NewsEntity>,
    private val newsMapper: ArticleMapper,
    private val pollOptionMapper: OptionMapper
) : AbstractFeedSource<NewsItem>() {
    /**
     * The expression body re-reads RemoteConfigManager.leadStyle on every call.
     */
    override fun getAdsLoader() =
        BannerFrequency.forType(RemoteConfigManager.leadStyle)

    /**
     * Unlike NewsFeedRepositoryImpl, tagId is forwarded by name while count keeps its default of
     * 20; with NewsFeedRepositoryTagged underneath, date is then ignored.
     */
    override fun getFeedList(
        page: Int,
        date: Long?,
        tagId: String?
    ) = feedRepository.getFeedList(page, date, tagId = tagId)
        .map(::mapFeedPage)

    override fun voteInPoll(pollId: String, optionId: String) =
        feedRepository.votePoll(pollId, optionId)
            .map(pollOptionMapper::mapNotNull)

    private fun mapFeedPage(
        p: Triple<List<NewsEntity>, PageInfoNew?, Throwable?>
    ): Triple<List<NewsItem>, PageInfoNew?, Throwable?> =
        Triple(newsMapper.mapList(p.first), p.second, p.third)
}
