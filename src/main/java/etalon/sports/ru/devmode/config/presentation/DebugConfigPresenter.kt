/*
 * Fetches the config rows off the main thread and hands them to the view on the main thread.
 */
package etalon.sports.ru.devmode.config.presentation

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.logError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DebugConfigPresenter(
    private val interactor: DebugConfigInteractor,
    private val view: DebugConfigView
) : DisposableHost {

    override val disposables = CompositeDisposable()

    fun loadDebugRemoteConfigs() {
        // The subscription is passed to addDisposable so it is held in disposables along with the
        // host's other work.
        addDisposable {
            // Loading runs on the io scheduler and results arrive on the Android main thread.
            // Errors are only logged, and the view then gets nothing.
            interactor.getDebugRemoteConfigList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.onShowDebugRemoteConfigList(it)
                    },
                    { e ->
                        e.logError()
                    })
        }
    }

}
