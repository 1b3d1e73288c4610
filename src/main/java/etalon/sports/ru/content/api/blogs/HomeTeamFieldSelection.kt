package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the team fields of the home team.
 */
object HomeTeamFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        // Same addTeam fields as AwayTeamFieldSelection; changing addTeam affects both sides.
        BlogQueries2.addTeamField(fieldObject)
    }
}
