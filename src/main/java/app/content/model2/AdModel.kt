/*
 * Holds an image size plus a native ad slot and a banner ad slot, both null by default and
 * reassignable through AdHolder.
 */
package app.content.model2

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.content.ImageSize

data class AdModel(
    val size: ImageSize,
    override var nativeAd: NativeAd? = null,
    override var bannerAd: AdManagerAdView? = null,
) : BlockModel, AdHolder
