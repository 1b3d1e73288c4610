package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Root query for the blog posts of one user.
 */
class BlogPostRootQuery(val currentPage: Int, val userId: String) : (Kraph) -> Unit {
    override fun invoke(schema: Kraph) = addRoot(schema)
    private fun addRoot(schema: Kraph) = schema.run {
        // Page and user id are passed on unchecked, so zero or blank values reach the request.
        query(null, BlogPostQueryBuilder(currentPage, userId))
    }
}
