/*
 * Loads ads through AdsInteractor on the schedulers from applySchedulersSingle, and sends ads that
 * are present to AdsView. The video HTML is kept in videoHtml for callers to read, not pushed to
 * the view. Each subscription is held by the CompositeDisposable, and errors are only logged.
 */
package etalon.sports.ru.ads

import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.other.Optional
import io.reactivex.disposables.CompositeDisposable

class AdsPresenterImpl(
        private val view: AdsView,
        private val adsInteractor: AdsInteractor
) : AdsPresenter {
    override var videoHtml: String? = null

    override val disposables = CompositeDisposable()

    override fun loadClickableAds() {
        // filter turns the Single into a Maybe. An empty optional completes without reaching the
        // view, so onClickableAdLoaded receives only present values.
        adsInteractor.getClickableImageAds()
                .applySchedulersSingle()
                .filter(::isAdPresent)
                .subscribe(::onClickableAdLoaded, ::logAdError)
                .apply { disposables.add(this) }
    }

    override fun loadCommentAds() {
        addDisposable {
            adsInteractor.getCommentPinnedAdsWithPosition()
                    .applySchedulersSingle()
                    .subscribe(
                            { (ad, position) ->
                                if (ad.isPresent()) view.showAd(ad = ad.get(), position = position)
                            },
                            { it.logError() }
                    )
        }
    }

    override fun loadAdVideo(appName: String, appId: String, getIdWithContext: () -> String) {
        addDisposable {
            adsInteractor.getAdVideoHtml(appName, appId, getIdWithContext)
                    .applySchedulersSingle()
                    .subscribe(
                            { videoHtml -> this.videoHtml = videoHtml },
                            { error -> error.logError() }
                    )
        }
    }

    private fun isAdPresent(ad: Optional<CustomAdNativeModel>): Boolean = ad.isPresent()

    private fun onClickableAdLoaded(ad: Optional<CustomAdNativeModel>) {
        // get() is reached only after isAdPresent passed in the filter.
        view.showClickableAd(ad.get())
    }

    private fun logAdError(e: Throwable) {
        e.logError()
    }
}
