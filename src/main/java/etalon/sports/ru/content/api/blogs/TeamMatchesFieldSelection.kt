package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the season id and the matches of a fixed team.
 */
object TeamMatchesFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        fieldObject.run {
            field("id")
            // The team id is a fixed literal, so every caller gets that same team's matches.
            fieldObject("matches", mapOf("idTeam" to "borussia_dortmund"), MatchFieldSelection)
        }
    }
}
