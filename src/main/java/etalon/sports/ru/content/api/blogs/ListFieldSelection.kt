package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the "list" object of a blog post list.
 */
object ListFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldSelection: Kraph.b_2) = addFields(fieldSelection)

    private fun addFields(fieldSelection: Kraph.b_2) = fieldSelection.run {
        // Items use ListItemFieldSet; the paged and first-page lists use their own sets.
        d("list", null, ListItemFieldSet)
    }
}
