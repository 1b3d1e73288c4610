package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Wraps the user's blog post list query into "blogpostQueries".
 */
class BlogPostQueryBuilder(val currentPage: Int, val userId: String) : (Kraph.b_2) -> Unit {
    override fun invoke(query: Kraph.b_2) = addQuery(query)

    private fun addQuery(query: Kraph.b_2) = query.run {
        // Same "blogpostQueries" wrapper name as PagedBlogPostQueryBuilder; page and user id pass
        // through unchanged.
        d("blogpostQueries", null, BlogPostListQuery(currentPage, userId))
    }
}
