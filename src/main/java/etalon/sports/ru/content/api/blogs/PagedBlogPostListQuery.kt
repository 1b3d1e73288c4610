package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Blog post list, newest first, with the given page and page size.
 */
class PagedBlogPostListQuery(
    val currentPage: Int,
    val pageSize: Int
) : (Kraph.b_2) -> Unit {

    override fun invoke(query: Kraph.b_2) = addFields(query)

    private fun addFields(fieldObject: Kraph.b_2) {
        // No user filter here, unlike BlogPostListQuery, so posts of every user are requested;
        // pageSize is sent as given.
        fieldObject.g(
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
