/*
 * Builds the intent that opens AuthActivity from a tapped view, and reports login state from a
 * stored session token. Both launch helpers share the intent builder and request code 7, then turn
 * off the window transition.
 */
package etalon.sports.ru.auth.ui.other

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import etalon.sports.ru.auth.ui.AuthActivity
import etalon.sports.ru.preference.Preferences

private fun View.createLaunchIntent(isFastLogin: Boolean) = Intent(context, AuthActivity::class.java).apply {
    // The reveal point is the view's centre in its parent's coordinates, raised by 24 dp. With
    // x=100, width=200, y=300, height=100 and density 2, the point is (200, 302).
    val revealX = (x + width / 2).toInt()
    val revealY = (y + height / 2 - (24 * context.resources.displayMetrics.density).toInt()).toInt()
    putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX)
    putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY)
    putExtra("is_fast_login", isFastLogin)
}

fun isLoggedIn(mainPreferences: Preferences): Boolean {
    // Logged in means a non-empty session_token. The empty default covers a missing value.
    val sessionToken by mainPreferences.stringProperty("session_token", "")
    return sessionToken.isNotEmpty()
}

fun Activity.startAuthForResult(v: View, isFastLogin: Boolean) {
    startActivityForResult(v.createLaunchIntent(isFastLogin), 7, null)
    overridePendingTransition(0, 0)
}

fun Fragment.startAuthForResult(v: View, isFastLogin: Boolean) {
    startActivityForResult(v.createLaunchIntent(isFastLogin), 7, null)
    activity?.overridePendingTransition(0, 0)
}
