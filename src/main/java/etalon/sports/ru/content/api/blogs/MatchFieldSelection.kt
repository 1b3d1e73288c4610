package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.betting.BettingPlacement
import me.lazmaid.kraph.Kraph

/**
 * Selects match fields, including teaser betting odds.
 */
object MatchFieldSelection : (Kraph.b_2) -> Unit {
    override fun invoke(fieldObject: Kraph.b_2) {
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
