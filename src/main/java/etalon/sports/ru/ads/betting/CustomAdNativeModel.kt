/*
 * Plain holder for one betting custom ad's asset values, all nullable strings. It also carries a
 * listener that reports ad events and the ad's BettingAdType.
 */
package etalon.sports.ru.ads.betting

import etalon.sports.ru.ads.AdEventType

data class CustomAdNativeModel(
    val url: String?,
    val logo: String?,
    val bookmakerId: String?,
    val bookmaker: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val playBtnColor: String?,
    val borderlineColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val ctaText: String?,
    val title: String?,
    val mainText: String?,
    val image: String?,
    val json: String?,
    val eventListener: (AdEventType) -> Unit,
    val adType: BettingAdType,
)
