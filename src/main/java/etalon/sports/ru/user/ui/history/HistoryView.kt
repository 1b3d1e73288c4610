/*
 * Render callbacks for the history presenter's comment list, progress, error and empty states.
 */
package etalon.sports.ru.user.ui.history

import etalon.sports.ru.base.view.BaseView

interface HistoryView: BaseView {
    fun showComments(comments: List<Any>)
    fun showProgress(show: Boolean)
    fun showError(show: Boolean, error: Throwable? = null)
    fun showEmpty(show: Boolean)
}
