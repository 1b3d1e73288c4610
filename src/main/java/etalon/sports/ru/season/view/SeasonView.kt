/*
 * Presenter contract: one season load action on a disposable host.
 */
package etalon.sports.ru.season.view

import etalon.sports.ru.base.ui.DisposableHost

interface SeasonView : DisposableHost {

    fun loadSeasons()
}
