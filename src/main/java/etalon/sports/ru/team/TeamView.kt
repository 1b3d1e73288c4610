/*
 * Screen callbacks for progress, an optional error, and the list of statistic items.
 */
package etalon.sports.ru.team

import etalon.sports.ru.base.view.BaseView

interface TeamView : BaseView {

    fun showProgress(show: Boolean)

    fun showError(show: Boolean, error: Throwable? = null)

    fun showStatistics(teamStatisticList: List<Any>)

}
