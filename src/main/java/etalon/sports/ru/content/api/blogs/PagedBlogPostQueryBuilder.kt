package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Wraps the paged blog post list query into "blogpostQueries".
 */
class PagedBlogPostQueryBuilder(val currentPage: Int, val pageSize: Int) : (Kraph.b_2) -> Unit {
    override fun invoke(query: Kraph.b_2) = addQuery(query)

    private fun addQuery(query: Kraph.b_2) = query.run {
        // Page and page size pass through unchanged to PagedBlogPostListQuery under
        // "blogpostQueries".
        d("blogpostQueries", null, PagedBlogPostListQuery(currentPage, pageSize))
    }
}
