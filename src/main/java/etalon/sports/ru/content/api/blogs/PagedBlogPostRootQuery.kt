package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Root query for a page of blog posts.
 */
class PagedBlogPostRootQuery(val currentPage: Int, val pageSize: Int) : (a_2) -> Unit {
    override fun invoke(schema: a_2) = addRoot(schema)
    private fun addRoot(schema: a_2) = schema.run {
        // Nothing here checks currentPage or pageSize; zero or negative values are sent as they
        // are.
        f(null, PagedBlogPostQueryBuilder(currentPage, pageSize))
    }
}
