package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the fields of a blog post in the list.
 */
object ListItemFieldSet : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(item: Kraph.FieldBuilder) = addFields(item)

    private fun addFields(fieldObject: Kraph.FieldBuilder) {
        // Same fields as PlainItemFieldSet and SimpleItemFieldSet; editing addBlogPostFields
        // changes all three.
        with(BlogQueries2) { fieldObject.addBlogPostFields() }
    }
}
