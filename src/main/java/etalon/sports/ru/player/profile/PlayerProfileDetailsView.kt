/*
 * View contract that receives a heterogeneous list of detail rows to display.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.base.view.BaseView

interface PlayerProfileDetailsView : BaseView {
    fun showDetails(items: List<Any>)
}
