/*
 * Loads profile rows through PlayerProfileItemsLoader.loadItems and passes them to view.showItems.
 * Errors go to reportError. The subscription is created inside addDisposable, next to the
 * disposables composite this presenter owns.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.player.model.PlayerModel
import io.reactivex.disposables.CompositeDisposable

class SummaryPresenter(
    private val view: PlayerProfileItemsView,
    private val interactor: PlayerProfileItemsLoader,
) : DisposableHost {

    override val disposables: CompositeDisposable = CompositeDisposable()

    fun loadSummary(model: PlayerModel) {
        addDisposable {
            interactor.loadItems(model)
                .subscribe({ resultSummary ->
                    view.showItems(resultSummary)
                }, {
                    it.reportError()
                })
        }
    }
}
