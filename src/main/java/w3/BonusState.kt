package w3

import etalon.sports.ru.ads.AdEventType

/**
 * The daily bonus as loaded from its ad: the prizes (ads), the 1-based day the user has reached,
 * and the ad's event callback.
 */
data class BonusState(
    val ads: List<DailyPrize> = emptyList(),
    val selectedPosition: Int = 0,
    val onEvent: ((AdEventType) -> Unit)? = null
) {
    val prizes: List<DailyPrize> get() = ads

    val selectedIndex: Int get() = selectedPosition - 1

    fun isEmpty(): Boolean = ads.isEmpty()
}
