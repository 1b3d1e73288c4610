/*
 * Koin module giving a new CountryPresenter per request, from one resolved dependency plus the
 * current country text and the view, passed in that order.
 */
package etalon.sports.ru.user.ui.authorized.module

import etalon.sports.ru.user.ui.location.CountryPresenter
import etalon.sports.ru.user.ui.location.CountryView
import org.koin.dsl.module

private val locationModule= module(override = true) {

    factory { (currentCountry: String, view: CountryView) ->
        CountryPresenter(get(), currentCountry, view)
    }
}

fun getLocationModule() = locationModule
