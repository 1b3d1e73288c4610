package app.user.presenter

import base.BaseView

/**
 * UserPresenter.updateView calls exactly one of these each time.
 */
interface UserView : BaseView {
    fun showGuest()
    fun showUser()
}
