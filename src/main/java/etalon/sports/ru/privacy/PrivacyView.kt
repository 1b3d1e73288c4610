/*
 * View contract a presenter uses to show or hide the privacy dialog.
 */
package etalon.sports.ru.privacy

import etalon.sports.ru.base.view.BaseView

interface PrivacyView : BaseView {

    fun showPrivacyDialog()

    fun dismissPrivacyDialog()

}
