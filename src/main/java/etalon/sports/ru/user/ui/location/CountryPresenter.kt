/*
 * Loads and filters countries for the view: an empty query fetches the full list for the current
 * country, while a non-empty one searches the list cached from the first successful load. Progress
 * is shown only while that cache is empty and is cleared when the request ends; results go to the
 * view and errors are logged.
 */
package etalon.sports.ru.user.ui.location

import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.user.UserInteractor
import etalon.sports.ru.user.model.CountryModel
import io.reactivex.disposables.CompositeDisposable

class CountryPresenter(
    private val userInteractor: UserInteractor,
    private var currentCountry: String?,
    private val view: CountryView
) : DisposableHost {

    override val disposables: CompositeDisposable = CompositeDisposable()

    // Full list from the first load; searches run against it
    private val countryList: MutableList<CountryModel> = mutableListOf()
    private var progress = false
        set(value) {
            field = value
            view.showProgress(value)
        }

    fun searchCountries(query: String) {
        addDisposable {
            val countries = if (query.isEmpty()) {
                userInteractor.getCountries(currentCountry)
            } else {
                userInteractor.searchCountries(query, countryList)
            }
            countries.applySchedulersSingle()
                .doOnSubscribe { if (countryList.size == 0) progress = true }
                .doOnTerminate { progress = false }
                .attachSingleErrorHandler(view)
                .subscribe({
                    view.showCountries(it)
                    // Only the first result is cached, so later filtered results never shrink the
                    // list that searches run against.
                    if (countryList.isEmpty()) countryList.addAll(it)
                }, { error -> error.logError() })
        }
    }

    fun onCountrySelected(country: CountryModel) {
        view.openCountry(country)
    }
}
