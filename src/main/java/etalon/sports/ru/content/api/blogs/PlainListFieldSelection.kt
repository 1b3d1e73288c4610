package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the "list" object of a blog post list.
 */
object PlainListFieldSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldSelection: a_2.b_2) = addFields(fieldSelection)

    private fun addFields(fieldSelection: a_2.b_2) = fieldSelection.run {
        // Items use PlainItemFieldSet, the set for the paged list query.
        d("list", null, PlainItemFieldSet)
    }
}
