/*
 * Converts the three outcome prices of an hxa odds fragment (home win, draw and away win) into the
 * Float fields of BettingOddsHXA. Each field is converted separately with toFloat.
 */
package app.mapper

import app.betting.BettingOddsHXA
import etalon.sports.ru.fragment.BettingMatchOdsHXAFragment

object PlayerRatingMapper {
    fun map(input: BettingMatchOdsHXAFragment): BettingOddsHXA {
        return mapInternal(input)
    }

    private fun mapInternal(
        input: BettingMatchOdsHXAFragment
    ): BettingOddsHXA {
        return BettingOddsHXA(
            homeWin = input.homeWin.toFloat(),
            draw = input.draw.toFloat(),
            awayWin = input.awayWin.toFloat()
        )
    }
}
