/*
 * Captures the Android release string, a width-by-height screen string and the app id resource
 * once, at construction.
 */
package etalon.sports.ru.more.notification

import android.content.Context
import android.os.Build
import etalon.sports.ru.other.ScreenUtils
import k4.R

class DeviceInfo(private val applicationContext: Context) {
    val release: String = Build.VERSION.RELEASE

    val screenSize: String = ScreenUtils.run {
        "${screenWidth}x${screenHeight}"
    }

    val appId: String = applicationContext.getString(R.string.app_id)
}
