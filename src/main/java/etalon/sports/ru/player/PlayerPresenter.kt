/*
 * Loads a player for PlayerView. loadPlayer fetches through the interactor on the io scheduler and
 * delivers the result on the main thread. It drives the view's progress, error and player states.
 */
package etalon.sports.ru.player

import etalon.sports.ru.extension.reportError
import io.reactivex.disposables.CompositeDisposable

class PlayerPresenter(
        private val interactor: PlayerInteractor,
        private val view: PlayerView
) : PlayerPresenterContract {
    override val disposables = CompositeDisposable()

    override fun loadPlayer(playerId: String) {
        // Each view call in the chain happens on the main thread, since the chain moves there with
        // observeOn before them.
        addDisposable {
            interactor
                    .getPlayerById(playerId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showError(false); view.showProgress(true) }
                    .doFinally { view.showProgress(false) }
                    .subscribe({ view.showPlayer(it) }, { it.reportError(); view.showError(true, it) })
        }
    }
}
