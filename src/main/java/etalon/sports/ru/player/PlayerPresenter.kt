package etalon.sports.ru.player

import etalon.sports.ru.extension.reportError
import io.reactivex.disposables.CompositeDisposable

class PlayerPresenter(
        private val interactor: PlayerInteractor,
        private val view: PlayerView
) : PlayerPresenterContract {
    override val disposables = CompositeDisposable()

    /**
     * Clears any earlier error and shows progress for the request; a failure is reported first and
     * then shown with its cause.
     */
    override fun loadPlayer(playerId: String) {
        addJob {
            interactor
                    .getPlayerById(playerId)
                    .z(io.reactivex.schedulers.a_2.b())
                    .u(io.reactivex.android.schedulers.a_2.a())
                    .i { view.showError(false); view.showProgress(true) }
                    .k { view.showProgress(false) }
                    .x({ view.showPlayer(it) }, { reportError(it); view.showError(true, it) })
        }
    }
}
