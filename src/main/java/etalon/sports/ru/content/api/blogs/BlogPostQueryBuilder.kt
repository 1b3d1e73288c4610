package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Wraps the user's blog post list query into "blogpostQueries".
 */
class BlogPostQueryBuilder(val currentPage: Int, val userId: String) : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(query: Kraph.FieldBuilder) = addQuery(query)

    private fun addQuery(query: Kraph.FieldBuilder) = query.run {
        // Same "blogpostQueries" wrapper name as PagedBlogPostQueryBuilder; page and user id pass
        // through unchanged.
        fieldObject("blogpostQueries", null, BlogPostListQuery(currentPage, userId))
    }
}
