/*
 * Callbacks the splash presenter uses to open screens.
 */
package etalon.sports.ru.splash

import android.content.Intent
import etalon.sports.ru.base.view.BaseView

interface SplashScreenView : BaseView {

    fun openMainScreen()

    fun navigateTo(intent: Intent)

}
