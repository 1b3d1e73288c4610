package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the "id" field.
 */
object IdFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        // Shared by CurrentSeasonFieldSelection; selects nothing but the id.
        fieldObject.c("id")
    }
}
