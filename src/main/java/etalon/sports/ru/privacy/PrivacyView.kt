package etalon.sports.ru.privacy

import core.BaseView

/**
 * Opening and closing the privacy dialog are separate calls.
 */
interface PrivacyView : BaseView {

    fun showPrivacyDialog()

    fun dismissPrivacyDialog()

}
