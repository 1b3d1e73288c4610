package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the team fields of the away team.
 */
object AwayTeamFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        // Same addTeam fields as HomeTeamFieldSelection; changing addTeam affects both sides.
        BlogQueries2.addTeamField(fieldObject)
    }
}
