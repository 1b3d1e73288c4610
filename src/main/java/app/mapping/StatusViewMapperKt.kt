/*
 * Copies the home, draw and away odds unchanged from OddsEntity into BettingOdds.
 */
package app.mapping

import q4.OddsEntity
import s4.BettingOdds

fun OddsEntity.toStatusView() = createStatusView()

private fun OddsEntity.createStatusView() = BettingOdds(
    home = home,
    draw = draw,
    away = away,
)
