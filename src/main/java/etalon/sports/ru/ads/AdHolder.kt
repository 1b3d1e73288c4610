/*
 * Gives mutable slots for one native ad and one Ad Manager banner view, and either may be null.
 */
package etalon.sports.ru.ads

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd

interface AdHolder {
    var nativeAd: NativeAd?
    var bannerAd: AdManagerAdView?
}
