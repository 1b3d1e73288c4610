package languages

import android.content.Context
import java.util.Locale

/**
 * The name of a language code as shown in the language settings: the language's own name for
 * itself, capitalised ("de" gives "Deutsch").
 */
object LanguageNames {
    fun displayName(context: Context, code: String): String {
        val locale = Locale(code)
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
