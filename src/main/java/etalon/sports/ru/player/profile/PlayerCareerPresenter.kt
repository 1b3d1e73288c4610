/*
 * Loads a player's career through CareerInteractor and passes the result to view.showSummary.
 * Errors go to reportError, and the subscription is stored in disposables so the host can dispose
 * it.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.player.model.PlayerModel
import io.reactivex.disposables.CompositeDisposable

class PlayerCareerPresenter(
    private val view: PlayerSummaryView,
    private val playerCareerInteractor: CareerInteractor
) : DisposableHost {

    override val disposables = CompositeDisposable()

    /**
     * Each call adds a new subscription, and earlier ones stay active until the composite is
     * cleared.
     */
    fun loadCareer(playerModel: PlayerModel) {
        addDisposable {
            playerCareerInteractor.getCareer(playerModel)
                .subscribe(
                    {
                        view.showSummary(it)
                    },
                    {
                        it.reportError()
                    }
                )
        }
    }
}
