/*
 * Contract the country presenter drives: progress, list display and opening a chosen country.
 */
package etalon.sports.ru.user.ui.location

import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.base.view.BaseView

interface CountryView : BaseView {

    fun showProgress(show: Boolean)

    fun showCountries(list: List<CountryModel>)

    fun openCountry(country: CountryModel)
}
