/*
 * View contract that receives a heterogeneous list of rows to display.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.base.view.BaseView

interface PlayerProfileItemsView : BaseView {
    fun showItems(items: List<Any>)
}
