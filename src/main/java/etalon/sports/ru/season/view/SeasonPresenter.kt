/*
 * Loads team seasons through the source into the list view, switching the loader on while the
 * request runs and showing the error state on failure.
 */
package etalon.sports.ru.season.view

import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import app.season.repository.TeamSeasonSource

class SeasonPresenter(

    private val seasonInteractor: TeamSeasonSource,
    private val view: SeasonListView,

) : SeasonView {

    override val disposables = CompositeDisposable()

    private var progress = false
        set(value) {
            field = value
            view.setRefreshing(value)
        }

    override fun loadSeasons() {

        addDisposable {

            // The loader goes on at subscription, before the request starts, and doFinally turns
            // it off after success, error or disposal.
            seasonInteractor.getTeamSeasons()
                .doOnSubscribe { progress = true } // ProgressON (Loader)
                .doOnSuccess { view.showSeasonError(false) } // ErrorOFF (Error)
                .attachSingleErrorHandler(view)
                .doFinally { progress = false }
                .subscribe(
                    view::showSeasons, // Add elements to list
                    { error ->
                        view.showSeasonError(true) // ErrorON (Error)
                        error.logError()
                    }
                )
        }
    }
}
