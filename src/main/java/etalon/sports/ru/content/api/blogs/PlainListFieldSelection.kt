package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the "list" object of a blog post list.
 */
object PlainListFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldSelection: Kraph.b_2) = addFields(fieldSelection)

    private fun addFields(fieldSelection: Kraph.b_2) = fieldSelection.run {
        // Items use PlainItemFieldSet, the set for the paged list query.
        d("list", null, PlainItemFieldSet)
    }
}
