/*
 * Implements AdHolder as a data class whose two ad slots default to null, so it can be created
 * empty.
 */
package etalon.sports.ru.ads

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd

data class AdItem(
        override var nativeAd: NativeAd? = null,
        override var bannerAd: AdManagerAdView? = null) : AdHolder
