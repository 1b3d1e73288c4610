package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the fields of a blog post in the list.
 */
object PlainItemFieldSet : (a_2.b_2) -> Unit {
    override fun invoke(item: a_2.b_2) = addFields(item)

    private fun addFields(fieldObject: a_2.b_2) {
        // Same fields as ListItemFieldSet and SimpleItemFieldSet, all via addBlogPostFields.
        addBlogPostFields(fieldObject)
    }
}
