/*
 * Passes the builder unchanged to BlogQueries2.addUserFields, which decides the selected user
 * fields.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the user fields.
 */
object TournamentSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        BlogQueries2.addUserFields(fieldObject)
    }
}
