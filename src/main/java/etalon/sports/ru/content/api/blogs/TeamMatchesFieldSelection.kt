package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the season id and the matches of a fixed team.
 */
object TeamMatchesFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
        fieldObject.run {
            c("id")
            // The team id is a fixed literal, so every caller gets that same team's matches.
            d("matches", mapOf("idTeam" to "borussia_dortmund"), MatchFieldSelection)
        }
    }
}
