/*
 * Selects a match's id, current minute, status and scheduled stamp, nests the season, and finally
 * adds odds fields for the TEASER placement through BlogQueries2.
 */
package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.betting.BettingPlacement
import me.lazmaid.kraph.Kraph

/**
 * Selects match fields, including teaser betting odds.
 */
object MatchFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        fieldObject.run {
            field("id")
            field("currentMinute")
            field("status")
            field("scheduledAtStamp")

            // Both team objects delegate to BlogQueries2.addTeamField, so home and away get
            // identical fields.
            fieldObject("home", null, HomeTeamFieldSelection)
            fieldObject("away", null, AwayTeamFieldSelection)

            fieldObject("season", null, SeasonFieldSelection)

            BlogQueries2.addBettingOddsField(this, BettingPlacement.TEASER)
        }
    }
}
