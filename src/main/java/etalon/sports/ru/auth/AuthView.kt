/*
 * Screen callbacks that the auth presenter drives. Their empty default bodies let implementers
 * override only the ones they need.
 */
package etalon.sports.ru.auth

import etalon.sports.ru.base.view.BaseView

interface AuthView : BaseView {
    fun onAuthSuccess() {}
    fun onAuthorizedByToken() {}
    fun showPhoneCodeSent() {}
    fun showError2(message: String?) {}
    fun showEmailLinkSent() {}
    fun showNetworkError() {}
    fun hideLoading() {}
    fun onLogOut() {}
}
