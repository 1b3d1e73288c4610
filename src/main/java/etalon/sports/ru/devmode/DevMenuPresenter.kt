/*
 * Loads the menu through the interactor and passes the list to the view, keeping each subscription
 * in the composite so the owner can dispose it.
 */
package etalon.sports.ru.devmode

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import io.reactivex.disposables.CompositeDisposable

class DevMenuPresenter(
    private val interactor: DevMenuInteractor,
    private val view: DevMenuView
) : DisposableHost {

    override val disposables = CompositeDisposable()

    fun loadDevMenu() {
        addDisposable {
            // On error the view gets no call, and the error is only logged.
            interactor.getAllDevMenu()
                .applySchedulersSingle()
                .subscribe(view::onShowDevMenu) { error ->
                    error.logError()
                }
        }
    }
}
