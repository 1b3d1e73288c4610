package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Root query for the blog posts of one user.
 */
class BlogPostRootQuery(val currentPage: Int, val userId: String) : (a_2) -> Unit {
    override fun invoke(schema: a_2) = addRoot(schema)
    private fun addRoot(schema: a_2) = schema.run {
        // Page and user id are passed on unchecked, so zero or blank values reach the request.
        f(null, BlogPostQueryBuilder(currentPage, userId))
    }
}
