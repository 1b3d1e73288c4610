package etalon.sports.ru.betting

import etalon.sports.ru.R

/** Layout of a bookmaker's widget in the feed's carousel. */
object BettingLayouts {
    val ITEM_BETTING_WIDGET = R.layout.item_betting_widget
}
