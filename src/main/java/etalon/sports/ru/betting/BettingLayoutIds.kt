package etalon.sports.ru.betting

import etalon.sports.ru.R

/** Layouts of the daily bonus strip and dialog. */
object BettingLayoutIds {
    val DAILY_BONUS_DIALOG = R.layout.dialog_daily_bonus
    val DAILY_BONUS_ITEM = R.layout.item_betting_daily_bonus
    val itemDailyBonusReward = R.layout.item_betting_daily_bonus_reward
}
