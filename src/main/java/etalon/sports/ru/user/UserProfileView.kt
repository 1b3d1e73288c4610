package etalon.sports.ru.user

import etalon.sports.ru.base.view.BaseView
import etalon.sports.ru.user.model.UserAuthorizedModel

/**
 * Every method has an empty default, so implementers override only what they display.
 */
interface UserProfileView : BaseView {
    /**
     * Shows requested user.
     */
    fun showUser(userAuth: UserAuthorizedModel?) {}

    /**
     * Shows error text.
     */
    fun showError(error: String?) {}

    /**
     * Shows no network.
     */
    fun showNoNetwork() {}
}
