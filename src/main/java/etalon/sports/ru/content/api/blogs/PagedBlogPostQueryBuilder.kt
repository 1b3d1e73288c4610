package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Wraps the paged blog post list query into "blogpostQueries".
 */
class PagedBlogPostQueryBuilder(val currentPage: Int, val pageSize: Int) : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(query: Kraph.FieldBuilder) = addQuery(query)

    private fun addQuery(query: Kraph.FieldBuilder) = query.run {
        // Page and page size pass through unchanged to PagedBlogPostListQuery under
        // "blogpostQueries".
        fieldObject("blogpostQueries", null, PagedBlogPostListQuery(currentPage, pageSize))
    }
}
