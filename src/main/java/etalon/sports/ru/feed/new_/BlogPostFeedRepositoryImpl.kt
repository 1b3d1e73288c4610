/*
 * Adapts a FeedRepository of BlogEntity pages into an AbstractFeedSource of BlogModel. Each page's
 * entity list is mapped through ExtendedArticleMapper, while its PageInfoNew and Throwable pass
 * through unchanged. Single-post lookup is delegated straight to the wrapped repository.
 */
package etalon.sports.ru.feed.new_

import app.article.mapping.ExtendedArticleMapper
import app.content.model.BlogEntity
import app.content.model.BlogPostDetail
import app.content.model2.BlogModel
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.ads.BannerFrequency
import io.reactivex.Single

class BlogPostFeedRepositoryImpl(
    private val feedRepository: FeedRepository<BlogEntity>,
    private val blogPostMapper: ExtendedArticleMapper
) : AbstractFeedSource<BlogModel>() {
    override fun getAdsLoader() =
        BannerFrequency.forType("veryfewbannersandroid")

    /**
     * Returns true only when refresh is false, so a call made with refresh set reports the feed as
     * not refreshable.
     */
    override fun canRefreshFeed(refresh: Boolean): Boolean =
        !refresh

    override fun fetchItemById(objectId: String): Single<BlogPostDetail> =
        feedRepository.fetchItemById(objectId)

    /**
     * Only page and date are forwarded, so the wrapped call uses the interface defaults of 20
     * items and a null tagId whatever tagId is passed here.
     */
    override fun getFeedList(
        page: Int,
        date: Long?,
        tagId: String?
    ) = feedRepository.getFeedList(page, date)
        .map(::mapFeedPage)

    private fun mapFeedPage(
        p: Triple<List<BlogEntity>, PageInfoNew?, Throwable?>
    ): Triple<List<BlogModel>, PageInfoNew?, Throwable?> =
        Triple(blogPostMapper.mapList(p.first), p.second, p.third)
}
