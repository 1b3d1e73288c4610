/*
 * Prepares ad-related state for the starting process. A process whose name differs from the
 * package name, on API 28 or later, only gets its own WebView data directory suffix. Any other
 * process initializes MobileAds with sound muted. The returned class name is only the
 * initializer's result value.
 */
package etalon.sports.installed.appstartup

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.startup.Initializer
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.random.Random

class GoogleAdsInitializer : Initializer<String> {

    private fun getProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Null when the ActivityManager service is unavailable or no running process has this pid.
        return (manager?.runningAppProcesses ?: emptyList()).firstOrNull { it.pid == pid }?.processName
    }

    override fun create(context: Context): String {
        var processName = getProcessName(context.applicationContext)
        if (processName == null) {
            // A number string never equals a package name, which always contains a dot, so on API
            // 28+ an unnamed process takes the WebView branch.
            processName = Random.nextInt().toString()
        }

        // Below API 28 this is always false, so every process initializes MobileAds there.
        if (Build.VERSION.SDK_INT >= 28 && context.applicationContext.packageName != processName) {
            // Processes other than the main one need their own WebView data directory, named after the process.
            try {
                WebView.setDataDirectorySuffix(processName)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("$e${e.message ?: " WebView.setDataDirectorySuffix error"}")
            }
        } else {
            MobileAds.initialize(context)
            MobileAds.setAppMuted(true)
        }
        return MobileAds::class.java.simpleName
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
