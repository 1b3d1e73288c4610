package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the "list" object of a blog post list.
 */
object SimpleListFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldSelection: Kraph.FieldBuilder) = addFields(fieldSelection)

    private fun addFields(fieldSelection: Kraph.FieldBuilder) = fieldSelection.run {
        // Items use SimpleItemFieldSet, the set for FirstPageBlogPostListQuery.
        fieldObject("list", null, SimpleItemFieldSet)
    }
}
