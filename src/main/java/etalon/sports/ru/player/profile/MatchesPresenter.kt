/*
 * Loads recent-match rows through MatchesInteractor and shows them with view.showDetails. Errors
 * go to reportError. Each subscription is created inside addDisposable, next to the disposables
 * composite this presenter owns.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.player.model.PlayerModel
import io.reactivex.disposables.CompositeDisposable

class MatchesPresenter(
    private val view: PlayerProfileDetailsView,
    private val interactor: MatchesInteractor,
) : DisposableHost {

    override val disposables: CompositeDisposable = CompositeDisposable()

    fun loadMatches(model: PlayerModel) {
        addDisposable {
            interactor.getMatches(model)
                .subscribe({ resultMatches ->
                    view.showDetails(resultMatches)
                }, {
                    it.reportError()
                })
        }
    }
}
