/*
 * Screen contract the presenter drives: progress, empty and error toggles, the feed list, and
 * display of daily bonus prizes and their selected page.
 */
package etalon.sports.ru.user.ui.notification

import etalon.sports.ru.base.view.BaseView
import w3.BonusState as DailyBonusesModel
import w3.DailyPrize

interface NotificationView : BaseView {
    fun showDailyBonuses(bonus: DailyBonusesModel, page: Int)
    fun showBonus(bonus: DailyPrize)
    fun hideBonus(bonus: DailyPrize)
    fun showError(show: Boolean, error: Throwable? = null)
    fun showEmpty(show: Boolean)
    fun showProgress(show: Boolean)
    fun showBonusInfo(bonus: DailyPrize)
    fun onRecentNotification(list: List<Any>)
}
