package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Root query for a page of blog posts.
 */
class PagedBlogPostRootQuery(val currentPage: Int, val pageSize: Int) : (Kraph) -> Unit {
    override fun invoke(schema: Kraph) = addRoot(schema)
    private fun addRoot(schema: Kraph) = schema.run {
        // Nothing here checks currentPage or pageSize; zero or negative values are sent as they
        // are.
        query(null, PagedBlogPostQueryBuilder(currentPage, pageSize))
    }
}
