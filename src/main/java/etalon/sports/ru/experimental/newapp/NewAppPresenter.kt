/*
 * Loads new-app info for an app name and language on the IO scheduler, then hands the result to
 * the view on the main thread.
 */
package etalon.sports.ru.experimental.newapp

import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewAppPresenter(
    private val interactor: NewAppInfoSource,
    private val view: NewAppInfoView
): NewAppView {

    override val disposables = CompositeDisposable()

    override fun loadNewAppInfo(appName: String, lang: String) {
        // The subscription is handed to addDisposable rather than dropped.
        addDisposable {
            interactor.getNewAppInfo(appName, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onNewAppInfo) { error ->
                    error.logError()
                }
        }
    }
}
