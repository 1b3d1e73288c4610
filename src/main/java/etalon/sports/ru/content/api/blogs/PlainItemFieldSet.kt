package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the fields of a blog post in the list.
 */
object PlainItemFieldSet : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(item: Kraph.FieldBuilder) = addFields(item)

    private fun addFields(fieldObject: Kraph.FieldBuilder) {
        // Same fields as ListItemFieldSet and SimpleItemFieldSet, all via addBlogPostFields.
        with(BlogQueries2) { fieldObject.addBlogPostFields() }
    }
}
