/*
 * View contract that UserPresenter drives to show a guest or an authorized user.
 */
package app.user.presenter

import etalon.sports.ru.base.view.BaseView

interface UserView : BaseView {
    fun showGuest()
    fun showUser()
}
