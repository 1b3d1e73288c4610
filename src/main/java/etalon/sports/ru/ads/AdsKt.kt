/*
 * Adds BannerAdItem entries to a mixed content list, by insertion or by appending, but only while
 * Ads reports that the threshold is reached and ads are not disabled. It also copies every remote
 * config value into the custom targeting of an Ad Manager request.
 */
package etalon.sports.ru.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import etalon.sports.ru.ads.banner.BannerAdItem
import etalon.sports.ru.ads.banner.BannerViewType
import etalon.sports.ru.config.RemoteConfigManager

fun initAds() {
    prepareAds()
}

fun MutableList<Any>.insertBannerAt(position: Int, contentUrl: String) {
    if (!canInsertBannerAt(position)) {
        return
    }
    // The banner's id is its insert position as text; for example, position 4 gives the id "4".
    add(position, BannerAdItem(position.toString(), BannerViewType.ADAPTIVE, contentUrl))
}

fun AdManagerAdRequest.Builder.applyCustomTargeting(): AdManagerAdRequest.Builder {
    // Each value is turned into a string with asString. The same builder is returned so calls can
    // be chained.
    RemoteConfigManager.allConfigs.forEach { (key, value) ->
        addCustomTargeting(key, value.asString())
    }
    return this
}

fun MutableList<Any>.appendBanner(contentUrl: String) {
    if (Ads.isThresholdReached && !Ads.isAdDisabled) {
        // The id is the size before adding, which is the index where the banner ends up.
        add(BannerAdItem(size.toString(), contentUrl = contentUrl))
    }
}

/**
 * A position equal to size appends at the end, and -1 is rejected explicitly.
 */
fun MutableList<Any>.canInsertBannerAt(position: Int): Boolean =
        Ads.isThresholdReached && !Ads.isAdDisabled && position <= size && position != -1

private fun prepareAds() {
}
