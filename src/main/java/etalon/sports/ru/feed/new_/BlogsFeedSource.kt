/*
 * Feeds blog entities by handing each call to BlogsRepository, passing the page index and page
 * size through. The cursor argument is not used.
 */
package etalon.sports.ru.feed.new_

import app.content.model.BlogEntity
import app.content.model.BlogPostDetail
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.blogs.BlogsRepository
import io.reactivex.Single

class BlogsFeedSource(
    private val blogsRepository: BlogsRepository
) : FeedRepository<BlogEntity> {

    override fun fetchItemById(objectId: String): Single<BlogPostDetail> {
        return blogsRepository.deleteBlogPost(objectId)
    }

    override fun getFeedList(
        pageIndex: Int,
        userId: Long?,
        pageSize: Int,
        cursorAfter: String?
    ): Single<Triple<List<BlogEntity>, PageInfoNew?, Throwable?>> {
        // Returns the repository's Single unchanged, so paging and fallback behavior come from
        // getBlogsPageWithFallback.
        return blogsRepository.getBlogsPageWithFallback(
            page = pageIndex,
            count = pageSize,
            date = userId
        )
    }
}
