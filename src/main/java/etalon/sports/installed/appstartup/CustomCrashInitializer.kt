/*
 * Registers CrashActivity as the screen the crash-handling library shows when the app crashes, and
 * returns the resulting config.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import cat.ereza.customactivityoncrash.config.CaocConfig
import etalon.sports.ru.base.ui.otherView.CrashActivity

class CustomCrashInitializer : Initializer<CaocConfig> {

    override fun create(context: Context): CaocConfig {
        return CaocConfig.Builder.create().apply {
            errorActivity(CrashActivity::class.java)
            // This no-argument apply() is the builder's own method, not Kotlin's scope function;
            // it commits these settings to the library.
            apply()
        }.get()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
