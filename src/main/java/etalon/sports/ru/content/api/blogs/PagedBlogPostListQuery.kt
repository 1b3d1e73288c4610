/*
 * Adds a blogPostList call for a caller-chosen page and page size, sorted by BlogOrder.NEWEST,
 * with list items from PlainListFieldSelection.
 */
package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.content.api.blogs.BlogQueries2.BlogOrder
import me.lazmaid.kraph.Kraph

/**
 * Blog post list, newest first, with the given page and page size.
 */
class PagedBlogPostListQuery(
    val currentPage: Int,
    val pageSize: Int
) : (Kraph.FieldBuilder) -> Unit {

    override fun invoke(query: Kraph.FieldBuilder) = addFields(query)

    private fun addFields(fieldObject: Kraph.FieldBuilder) {
        // Unlike BlogPostListQuery, the page size is not fixed at 20 and no filter entry is sent.
        fieldObject.func(
            "blogPostList",
            null,
            mapOf(
                ("pagination" to mapOf("currentPage" to currentPage, "pageSize" to pageSize)),
                ("sort" to BlogOrder.NEWEST)
            ),
            PlainListFieldSelection
        )
    }
}
