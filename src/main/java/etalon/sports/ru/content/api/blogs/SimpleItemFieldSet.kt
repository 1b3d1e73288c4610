package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the fields of a blog post in the list.
 */
object SimpleItemFieldSet : (Kraph.b_2) -> Unit {
    override fun invoke(item: Kraph.b_2) = addFields(item)

    private fun addFields(fieldObject: Kraph.b_2) {
        // Same fields as ListItemFieldSet and PlainItemFieldSet, all via addBlogPostFields.
        addBlogPostFields(fieldObject)
    }
}
