/*
 * Callbacks the authorized-user screen receives; every method has an empty default body, so
 * implementers override only what they need.
 */
package etalon.sports.ru.user.ui.authorized

import etalon.sports.ru.base.view.BaseView
import etalon.sports.ru.user.model.UserAuthorizedModel

interface UserAuthorizedView : BaseView {

    fun setProgressVisible(show: Boolean) {}

    fun showUser(model: UserAuthorizedModel) {}

    fun openUrl(url: String) {
    }

    fun showUserModel(userUnauthorized: UserAuthorizedModel?) {}

    fun trackEvent(event: Map<String, Any>) {}
}
