package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Blog posts list query for the first page with the given page size.
 */
class FirstPageBlogPostListQuery(val pageSize: Int) : (Kraph.FieldBuilder) -> Unit {

    override fun invoke(query: Kraph.FieldBuilder) = addFields(query)

    private fun addFields(fieldObject: Kraph.FieldBuilder) {
        // Page is always 1 and no sort or filter is sent, so ordering is left to the server.
        fieldObject.func(
            "blogPostList",
            null,
            mapOf(
                ("pagination" to mapOf("currentPage" to 1, "pageSize" to pageSize))
            ),
            SimpleListFieldSelection
        )
    }
}
