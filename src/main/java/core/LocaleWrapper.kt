/*
 * Builds a context whose resources follow a chosen locale.
 */
package core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives a context whose configuration uses the given locale. */
object LocaleWrapper {
    fun wrapContext(context: Context?, locale: Locale): Context? {
        if (context == null) return null
        // Also changes the process-wide default locale, not only the returned context's.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
