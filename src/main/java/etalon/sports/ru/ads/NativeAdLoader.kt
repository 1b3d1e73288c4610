/*
 * Loads custom-format native ads from Google Ad Manager and hands them out as RxJava Singles of an
 * optional model. Each subscription to loadNativeAd checks the remote session flag, builds a
 * targeted request and starts an AdLoader. The loaded ad is stored by its format id, then mapped
 * together with AdEventHandler so that the model's click and impression events reach the ad. A
 * failed load, or ads being off, emits an empty Optional instead of an error.
 */
package etalon.sports.ru.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import etalon.sports.ru.ads.betting.BettingAdType
import etalon.sports.ru.ads.betting.CustomAdNativeMapper
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.other.Optional
import etalon.sports.ru.preference.Preferences
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.HashMap

class NativeAdLoader(
    applicationContext: Context,
    private val adMapper: CustomAdNativeMapper,
    mainPreferences: Preferences
) {
    private val context = applicationContext
    /**
     * Language targeting value, which is "de" when the preference is unset.
     */
    private val lang by mainPreferences.stringProperty("lang", "de")

    /**
     * Keyed by custom format id, so a new load of the same format replaces the ad stored before
     * it.
     */
    private val nativeAds = HashMap<String, NativeCustomFormatAd>()

    fun getChatMessageUnitId(): String = context.getString(R.string.ad_custom_chat_message_unit_ad)
    fun getClickableImageUnitId(): String = context.getString(R.string.ad_custom_clickable_image)
    fun getDailyBonusUnitId(): String = context.getString(R.string.ad_custom_daily_bonus)

    /**
     * The body runs on each subscription, so every subscribe sends a fresh request, and this
     * Single never signals an error.
     */
    fun loadNativeAd(adUnit: String, customId: String, adType: BettingAdType): Single<Optional<CustomAdNativeModel>> = Single.create { emitter ->
        if (isShowAds()) {
            val requestBuilder = AdManagerAdRequest.Builder()
                .addCustomTargeting("lang_android", lang)
                .addCustomTargeting("version_android", "3.3.2")
                .addCustomTargeting("inread_type", "all")

            val request = requestBuilder.applyCustomTargeting()
                .addCustomTargeting("ads_appearance", RemoteConfigManager.allAdCount.toString())
                .addCustomTargeting("sessionDepth", Ads.sessionDepth.toString())
                .addCustomTargeting("content_experiment", Ads.contentExperiment)
                .build()

            AdLoader.Builder(context, adUnit)
                .forCustomFormatAd(customId, { ad -> onAdLoaded(customId, emitter, adType, ad) }, ::onCustomClick)
                .withAdListener(object : AdListener() {
                    // A failure resolves as empty, so subscribers need no error path.
                    override fun onAdFailedToLoad(error: LoadAdError?) {
                        emitter.onSuccess(Optional.empty())
                    }
                })
                .build()
                .loadAd(request)
        } else {
            emitter.onSuccess(Optional.empty())
        }
    }

    fun isShowAds(): Boolean = RemoteConfigManager.isSessionInRange

    /**
     * Reads the ad back from nativeAds; if the mapper returns null, onAdLoaded emits an empty
     * Optional.
     */
    private fun createAdModel(adId: String, adType: BettingAdType): CustomAdNativeModel? = adMapper.toModel(nativeAds[adId], adType, AdEventHandler)

    private fun onAdLoaded(customId: String, emitter: SingleEmitter<Optional<CustomAdNativeModel>>, adType: BettingAdType, ad: NativeCustomFormatAd) {
        // Stored before mapping because createAdModel looks the ad up by this same key.
        nativeAds[customId] = ad
        emitter.onSuccess(Optional.ofNullable(createAdModel(customId, adType)))
    }

    private fun onCustomClick(ad: NativeCustomFormatAd, s: String) {}

    // Forwards click and impression events of a shown ad to the ad itself
    private object AdEventHandler : (AdEventType, NativeCustomFormatAd) -> Unit {
        private fun performAction(type: AdEventType, ad: NativeCustomFormatAd) {
            // Every event type other than CLICK records an impression.
            if (type == AdEventType.CLICK) {
                ad.performClick("Logo")
            } else {
                ad.recordImpression()
            }
        }

        override fun invoke(type: AdEventType, ad: NativeCustomFormatAd) {
            performAction(type, ad)
        }
    }
}
