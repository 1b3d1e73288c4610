/*
 * Declares ad-loading operations as RxJava Singles. Most of them give an optional custom native
 * ad, one pairs that ad with a list position, and one builds video HTML, taking the id as a
 * function that runs later.
 */
package etalon.sports.ru.ads

import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.other.Optional
import io.reactivex.Single

interface AdsInteractor {
    fun getBetAndWatchAds(): Single<Optional<CustomAdNativeModel>>
    fun getClickableImageAds(): Single<Optional<CustomAdNativeModel>>
    fun getCommentPinnedAdsWithPosition(): Single<Pair<Optional<CustomAdNativeModel>, Int>>
    fun getCommentPinnedAds(): Single<Optional<CustomAdNativeModel>>
    fun getAdVideoHtml(appName: String, appId: String, getIdWithContext: () -> String): Single<String>
    fun getChatAds(): Single<Optional<CustomAdNativeModel>>
}
