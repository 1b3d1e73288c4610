package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.a_2

/**
 * Selects the team fields of the away team.
 */
object AwayTeamFieldSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldObject: a_2.b_2) {
        // Same addTeam fields as HomeTeamFieldSelection; changing addTeam affects both sides.
        fieldObject.addTeam()
    }
}
