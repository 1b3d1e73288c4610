/*
 * Loads a team's statistic for the view, switching the error and progress states around the
 * request and holding the subscription in its own CompositeDisposable.
 */
package etalon.sports.ru.team

import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import io.reactivex.disposables.CompositeDisposable

class TeamPresenter(private val interactor: TeamStatisticsSource, private val view: TeamView) : TeamView2 {
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadTeamStatistic(teamId: String) {
        addDisposable {
            interactor.loadStatistics(teamId)
                .applySchedulersSingle()
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .attachSingleErrorHandler(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(view::showStatistics) { error ->
                    error.logError()
                    view.showError(true, error)
                }
        }
    }

}
