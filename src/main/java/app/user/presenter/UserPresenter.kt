/*
 * Shows the user or the guest layout on the view, depending on whether UserInteractor reports an
 * authorized user.
 */
package app.user.presenter

import etalon.sports.ru.user.UserInteractor

class UserPresenter(
    private val userInteractor: UserInteractor,
    private val view: UserView
) {
    fun updateView() {
        if (userInteractor.isAuthorized()) {
            view.showUser()
        } else {
            view.showGuest()
        }
    }
}
