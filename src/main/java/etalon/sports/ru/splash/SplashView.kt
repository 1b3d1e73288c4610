/*
 * Presenter contract for splash navigation, which owns its subscriptions as a DisposableHost.
 */
package etalon.sports.ru.splash

import android.content.Intent
import etalon.sports.ru.base.ui.DisposableHost

interface SplashView : DisposableHost {

    fun navigateToScreen(screen: String)

    fun launchIntent(getIntentListener: () -> Intent)

}
