/*
 * Implements AdsInteractor by passing each native placement to NativeAdLoader with a unit ID, a
 * fixed numeric string and a BettingAdType. The unit IDs come from Ads, from loader methods or
 * from RemoteConfigManager. The video path reads an HTML string from remote config and gets an id
 * from the caller's function. It then fails with AdVideoEmptyException when the HTML is empty.
 * Otherwise it parses the markup and writes the id and app data into it as data attributes.
 */
package etalon.sports.ru.ads

import etalon.sports.ru.ads.betting.BettingAdType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.other.Optional
import html.HtmlParser
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.jsoup.nodes.Document

class AdsInteractorImpl(
        private val adsRepository: NativeAdLoader
) : AdsInteractor {
    override fun getBetAndWatchAds(): Single<Optional<CustomAdNativeModel>> =
            adsRepository.loadNativeAd(Ads.betAndWatchUnitId, "11991583", BettingAdType.BET_AND_WATCH)

    override fun getClickableImageAds(): Single<Optional<CustomAdNativeModel>> =
            adsRepository.loadNativeAd(adsRepository.getClickableImageUnitId(), "12023153", BettingAdType.CLICKABLE_IMAGE)

    /**
     * The position is RemoteConfigManager.lastIndex, read each time a result arrives, not a value
     * fixed when the ad loads.
     */
    override fun getCommentPinnedAdsWithPosition(): Single<Pair<Optional<CustomAdNativeModel>, Int>> =
            getCommentPinnedAds().map { pairWithCustomPosition(it) }

    /**
     * The unit ID comes from RemoteConfigManager.userGroup instead of a fixed ad unit.
     */
    override fun getCommentPinnedAds(): Single<Optional<CustomAdNativeModel>> =
            adsRepository.loadNativeAd(RemoteConfigManager.userGroup, "12013229", BettingAdType.COMMENT)

    /**
     * Both sources run on io threads, so the caller's id function never runs on the subscribing
     * thread. zip waits for both, and an error from either one fails the whole Single.
     */
    override fun getAdVideoHtml(appName: String, appId: String, getIdWithContext: () -> String): Single<String> = Single
            .zip(
                    fetchDugoutAdVideo().subscribeOn(Schedulers.io()),
                    Single.fromCallable { invokeAdId(getIdWithContext) }
                            .subscribeOn(Schedulers.io()),
                    BiFunction(::toPair)
            )
            .flatMap { pair -> parseVideoHtmlOrFail(pair, appName, appId) }

    override fun getChatAds(): Single<Optional<CustomAdNativeModel>> =
            adsRepository.loadNativeAd(adsRepository.getChatMessageUnitId(), "12007306", BettingAdType.CHAT)

    private fun fetchDugoutAdVideo(): Single<String> = Single.fromCallable { readDugoutAdVideo() }

    /**
     * The video markup is whatever string RemoteConfigManager.newsKind holds at subscription time.
     */
    private fun readDugoutAdVideo(): String = RemoteConfigManager.newsKind

    private fun invokeAdId(getIdWithContext: () -> String): String = getIdWithContext()

    private fun toPair(videoHtml: String, adId: String): Pair<String, String> = videoHtml to adId

    private fun parseVideoHtmlOrFail(pair: Pair<String, String>, appName: String, appId: String): Single<String> {
        val videoHtml: String = pair.first
        val adId: String = pair.second

        // Parsing is wrapped in fromCallable, so a parse exception reaches the subscriber as an
        // error signal instead of being thrown here. For example, "" becomes AdVideoEmptyException
        // and "<div></div>" is parsed.
        if (videoHtml.length > 0) return Single.fromCallable { parseVideoHtmlLazy(videoHtml, adId, appName, appId) }
        return Single.error(AdVideoEmptyException())
    }

    private fun parseVideoHtmlLazy(videoHtml: String, adId: String, appName: String, appId: String): String =
            parseVideoHtml(videoHtml = videoHtml, adId = adId, appName = appName, appId = appId)

    private fun pairWithCustomPosition(ad: Optional<CustomAdNativeModel>): Pair<Optional<CustomAdNativeModel>, Int> =
            ad to RemoteConfigManager.lastIndex

    // Strips the body margins and passes device and app data to the first div as data attributes
    private fun parseVideoHtml(videoHtml: String, adId: String, appName: String, appId: String): String {
        val document: Document = HtmlParser.parse(videoHtml)
        document.body().attr("style", "margin:0;padding:0")
        // Only direct children of body are searched. If there is no div there, only the body style
        // changes and no data is added.
        val videoContainer = document.body().children().find { it.tagName() == "div" }

        // jsoup's dataset writes data-prefixed attributes, so device_id becomes data-device_id.
        // gdpr_consent is always set to the string "true".
        videoContainer?.dataset()?.run {
            put("device_id", adId)
            put("app_name", appName)
            put("app_bundle", appId)
            put("gdpr_consent", true.toString())
        }
        return document.toString()
    }

    companion object
}
