/*
 * Configures the Tracker SDK once at startup; the returned class name serves only as this
 * initializer's result value.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.kochava.base.Tracker

class KochavaInitializer : Initializer<String> {

    override fun create(context: Context): String {
        Tracker.configure(
            Tracker.Configuration(context)
                .setAppGuid("")
                .setLogLevel(0),
        )
        return Tracker::class.java.simpleName
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
