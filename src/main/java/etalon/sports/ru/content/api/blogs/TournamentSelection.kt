package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the user fields.
 */
object TournamentSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        // Fields come entirely from addUser; changes there reach this selection too.
        fieldObject.addUser()
    }
}
