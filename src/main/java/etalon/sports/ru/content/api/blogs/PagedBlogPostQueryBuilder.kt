package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Wraps the paged blog post list query into "blogpostQueries".
 */
class PagedBlogPostQueryBuilder(val currentPage: Int, val pageSize: Int) : (a_2.b_2) -> Unit {
    override fun invoke(query: a_2.b_2) = addQuery(query)

    private fun addQuery(query: a_2.b_2) = query.run {
        // Page and page size pass through unchanged to PagedBlogPostListQuery under
        // "blogpostQueries".
        d("blogpostQueries", null, PagedBlogPostListQuery(currentPage, pageSize))
    }
}
