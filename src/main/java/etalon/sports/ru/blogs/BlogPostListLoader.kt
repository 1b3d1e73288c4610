package etalon.sports.ru.blogs

import app.article.mapping.ExtendedArticleMapper

class BlogPostListLoader(
    private val repository: BlogsRepository,
    private val mapper: ExtendedArticleMapper
) {

    fun getBlogPostListByUserId2(userId: String, page: Int) = repository
            .getBlogPostListByUserId(userId, page)
            .map(mapper::mapList)

    /**
     * The first page gets the create item prepended (appended pages do not repeat it). An empty
     * first page still yields that one element.
     */
    fun getCurrentUserBlogPostList2(page: Int) = repository
            .getCurrentUserBlogPosts(page)
            .map(mapper::mapList)
            .map { list -> if (page == 1) prependCreateItem(list) else list }

    private fun prependCreateItem(list: List<Any>): List<Any> {
        val blogsList = mutableListOf<Any>()
        blogsList.addAll(list)
        blogsList.add(0, MarkerItem())
        return blogsList
    }
}
