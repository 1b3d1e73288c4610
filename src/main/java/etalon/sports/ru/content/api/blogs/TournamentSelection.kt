package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the user fields.
 */
object TournamentSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldObject: a_2.b_2) {
        // Fields come entirely from addUser; changes there reach this selection too.
        fieldObject.addUser()
    }
}
