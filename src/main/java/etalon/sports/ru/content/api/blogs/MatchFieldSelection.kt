package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.betting.BettingPlacement
import me.lazmaid.kraph.a_2

/**
 * Selects match fields, including teaser betting odds.
 */
object MatchFieldSelection : (a_2.b_2) -> Unit {
    override fun invoke(fieldObject: a_2.b_2) {
        fieldObject.run {
            c("id")
            c("currentMinute")
            c("status")
            c("scheduledAtStamp")

            d("home", null, HomeTeamFieldSelection)
            d("away", null, AwayTeamFieldSelection)

            d("season", null, SeasonFieldSelection)

            // Odds use the TEASER placement, so every match selected through this object carries
            // teaser odds rather than other placements.
            addBettingOdds(BettingPlacement.TEASER)
        }
    }
}
