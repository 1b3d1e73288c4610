package etalon.sports.ru.team

import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.standartIO
import io.reactivex.disposables.CompositeDisposable

class TeamPresenter(private val interactor: TeamStatisticsSource, private val view: TeamView) : TeamView2 {
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadTeamStatistic(teamId: String) {
        launchJob {
            interactor.getTeamStatistic(teamId)
                .standartIO()
                .doOnSubscribe {
                    view.showError(false)
                    view.showProgress(true)
                }
                .doOnServerError(view)
                .doOnTerminate { view.showProgress(false) }
                .subscribe(view::showTeamStatistic) { error ->
                    error.logError()
                    view.showError(true, error)
                }
        }
    }

}
