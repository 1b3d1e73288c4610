package etalon.sports.ru.betting

import etalon.sports.ru.R

/** Prize icons of the daily bonus strip, each in an opened and a closed form. */
object MatchEvent {
    val firstPrizeActive = R.drawable.chatads_prize1_active
    val firstPrizeInactive = R.drawable.chatads_prize1_inactive
    val secondPrizeActive = R.drawable.chatads_prize2_active
    val secondPrizeInactive = R.drawable.chatads_prize2_inactive
    val thirdPrizeActive = R.drawable.chatads_prize3_active
    val thirdPrizeInactive = R.drawable.chatads_prize3_inactive
}
