package etalon.sports.ru.user

import etalon.sports.ru.base.view.BaseView

/**
 * View that reacts to whether a user is the current one.
 */
interface UserView: BaseView {

    /**
     * User is the current one
     */
    fun showCurrentUserView()

    /**
     * User is not current one
     */
    fun showGuestView()
}
