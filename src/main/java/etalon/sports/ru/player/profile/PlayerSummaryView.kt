/*
 * Contract for a screen that receives summary rows to display.
 */
package etalon.sports.ru.player.profile

import etalon.sports.ru.base.view.BaseView

interface PlayerSummaryView : BaseView {
    fun showSummary(items: List<Any>)
}
