package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the team fields of the away team.
 */
object AwayTeamFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        // Same addTeam fields as HomeTeamFieldSelection; changing addTeam affects both sides.
        fieldObject.addTeam()
    }
}
