package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Blog posts list query for the first page with the given page size.
 */
class FirstPageBlogPostListQuery(val pageSize: Int) : (Kraph.b_2) -> Unit {

    override fun invoke(query: Kraph.b_2) = addFields(query)

    private fun addFields(fieldObject: Kraph.b_2) {
        // Page is always 1 and no sort or filter is sent, so ordering is left to the server.
        fieldObject.g(
            "blogPostList",
            null,
            mapOf(
                ("pagination" to mapOf("currentPage" to 1, "pageSize" to pageSize))
            ),
            SimpleListFieldSelection
        )
    }
}
