/*
 * Presenter contract for loading a season's standing into its view.
 */
package etalon.sports.ru.standing

import etalon.sports.ru.base.ui.DisposableHost

interface StandingPresenter : DisposableHost {

    fun loadStanding(seasonId: String, groupName: String)

}
