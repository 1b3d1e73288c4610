package w3

import etalon.sports.ru.ads.AdEventType

/**
 * The daily bonus as loaded from its ad: the prizes, the 1-based day the user has reached
 * (openedDaysCount), and the ad's event callback.
 */
data class BonusState(
    val bonuses: List<DailyPrize> = emptyList(),
    val openedDaysCount: Int = 0,
    val onAdEvent: ((AdEventType) -> Unit)? = null
) {
    val ads: List<DailyPrize> get() = bonuses

    val prizes: List<DailyPrize> get() = bonuses

    val selectedPosition: Int get() = openedDaysCount

    val onEvent: ((AdEventType) -> Unit)? get() = onAdEvent

    val selectedIndex: Int get() = selectedPosition - 1

    fun isEmpty(): Boolean = bonuses.isEmpty()
}
