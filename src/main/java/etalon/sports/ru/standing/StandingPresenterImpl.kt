/*
 * Loads a standing through the interactor and hands it to the view, with the view's refresh
 * indicator on while the request runs. Each load's subscription is registered through
 * addDisposable, and a successful result goes to showTeamStanding.
 */
package etalon.sports.ru.standing

import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import io.reactivex.disposables.CompositeDisposable

class StandingPresenterImpl(
    private val view: StandingView,
    private val standingInteractor: StandingInteractor
) : StandingPresenter {

    override val disposables = CompositeDisposable()

    /**
     * Every assignment, even of the same value, is forwarded to the view.
     */
    var progress: Boolean = false
        set(value) {
            field = value
            view.setRefreshing(value)
        }

    override fun loadStanding(seasonId: String, groupName: String) {
        addDisposable {
            standingInteractor.getStandingBySeasonsId(seasonId, groupName)
                .applySchedulersSingle()
                .doOnSubscribe { progress = true  }
                .doFinally { progress = false }
                .attachSingleErrorHandler(view)
                .subscribe({ view.showTeamStanding(it) }, { it.logError() })
        }
    }
}
