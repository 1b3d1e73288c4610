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
     * Every page gets the create item prepended, not just the first. An empty page still yields
     * that one element.
     */
    fun getCurrentUserBlogPostList2(page: Int) = repository
            .getCurrentUserBlogPosts(page)
            .map(mapper::mapList)
            .map { list -> prependCreateItem(list) }

    private fun prependCreateItem(list: List<Any>): List<Any> {
        val blogsList = mutableListOf<Any>()
        blogsList.addAll(list)
        blogsList.add(0, MarkerItem())
        return blogsList
    }
}
