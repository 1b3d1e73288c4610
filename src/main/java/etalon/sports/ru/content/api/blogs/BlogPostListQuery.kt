/*
 * Adds a blogPostList call asking for one page of 20 posts by a single user, sorted by
 * BlogOrder.NEWEST, with list fields from ListFieldSelection.
 */
package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.content.api.blogs.BlogQueries2.BlogOrder
import me.lazmaid.kraph.Kraph

/**
 * Blog post list of one user, newest first, 20 posts per page.
 */
class BlogPostListQuery(val currentPage: Int, val userId: String) : (Kraph.FieldBuilder) -> Unit {

    override fun invoke(query: Kraph.FieldBuilder) = addFields(query)

    private fun addFields(fieldObject: Kraph.FieldBuilder) {
        // The user id goes into a one-element userIDs list, so the filter names exactly that user.
        fieldObject.func(
            "blogPostList",
            null,
            mapOf(
                ("pagination" to mapOf("currentPage" to currentPage, "pageSize" to 20)),
                ("sort" to BlogOrder.NEWEST),
                ("filter" to mapOf("userIDs" to listOf(userId)))
            ),
            ListFieldSelection
        )
    }
}
