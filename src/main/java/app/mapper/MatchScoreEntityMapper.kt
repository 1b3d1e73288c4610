/*
 * Converts a bookmaker logo fragment into a BettingLogo with a url string and integer dimensions.
 */
package app.mapper

import app.betting.BettingLogo
import etalon.sports.ru.fragment.BettingBookmakerFragment

object MatchScoreEntityMapper {
    fun map(logo: BettingBookmakerFragment.Logo): BettingLogo {
        return mapInternal(logo)
    }

    private fun mapInternal(logo: BettingBookmakerFragment.Logo): BettingLogo {
        // Width and height each go through toString and then toInt, so their text must be a plain
        // integer: 120 becomes "120" and then 120. Any other text makes toInt throw
        // NumberFormatException.
        return BettingLogo(
            url = logo.url.toString(),
            width = logo.width.toString().toInt(),
            height = logo.height.toString().toInt()
        )
    }
}
