package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the "id" field.
 */
object IdFieldSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldObject: a_2.b_2) {
        // Shared by CurrentSeasonFieldSelection; selects nothing but the id.
        fieldObject.c("id")
    }
}
