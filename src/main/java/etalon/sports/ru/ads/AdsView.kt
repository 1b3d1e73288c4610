/*
 * Callbacks for showing ads; the empty defaults let an implementer override only one.
 */
package etalon.sports.ru.ads

import etalon.sports.ru.ads.betting.CustomAdNativeModel

interface AdsView {
    fun showAd(ad: CustomAdNativeModel, position: Int) {}
    fun showClickableAd(ad: CustomAdNativeModel) {}
}
