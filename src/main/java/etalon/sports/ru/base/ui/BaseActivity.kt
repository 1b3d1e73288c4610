/*
 * Base class for the app's activities. It combines per-screen Koin modules, a stored UI language,
 * fragment hosting, server-error handling and analytics. During attach, attachBaseContext settles
 * the language from preferences and wraps the base context with that locale; on older platforms it
 * also pushes the locale into the base resources. applyOverrideConfiguration puts the same locale
 * on any override configuration. onCreate then loads the subclass's Koin modules and sets its
 * layout, while errors reported through BaseView become a redirect or a toast.
 */
package etalon.sports.ru.base.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tracking.AnalyticsSink
import etalon.sports.ru.base.view.BaseView
import core.LocaleWrapper
import core.R
import etalon.sports.ru.Labeled
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.PermissionErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.preference.Preferences
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), AnalyticsSink, Labeled, BaseView {

    abstract fun getStartupTasks(): List<Module>

    protected abstract fun getLayoutRes(): Int

    private val screenRouter: ScreenIntentFactory by inject()

    protected val analytics: Analytics by inject()

    /**
     * Koin resolves these lazily on first access. preferences is first read in attachBaseContext,
     * before onCreate loads the getStartupTasks modules, so its definition must come from modules
     * that are already loaded.
     */
    protected val preferences: Preferences by inject()

    /**
     * Read and written through the preferences delegate under the key lang_init. Once it is true,
     * attachBaseContext no longer derives a language from the device.
     */
    private var isLangInit: Boolean by preferences.booleanProperty("lang_init", false)

    /**
     * Stored language code used for every locale this activity applies and returned by label. It
     * is de until something writes it.
     */
    protected var lang: String by preferences.stringProperty("lang", "de")

    private fun hasMultipleLocales(): Boolean {
        return "de".split(",").size > 1
    }

    /**
     * Matches the device's default locale language by prefix against de, ar, es, fr and it, in
     * that order, and falls back to en. For a device set to Spanish the first match is es, so lang
     * becomes es.
     */
    private fun selectDefaultLanguage() {
        // german
        if (isGerman()) {
            lang = "de"
            return
        }
        if (isArabic()) {
            lang = "ar"
            return
        }
        if (isSpanish()) {
            lang = "es"
            return
        }
        if (isFrench()) {
            lang = "fr"
            return
        }

        if (isItalian()) {
            lang = "it"
            return
        }
        lang = "en"
    }

    /**
     * Adds the fragment only on a fresh start. After recreation the fragment manager restores the
     * previous fragment itself, and replacing it again would discard the restored instance.
     */
    fun showFragmentIfNew(id: Int, fragment: BaseFragment, savedInstanceState: Bundle?) {
        if (!savedInstanceState.hasSavedState()) {
            showFragment(id, fragment)
        }
    }

    private fun showFragment(id: Int, fragment: BaseFragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(id, fragment)
            .commit()
    }

    private fun Bundle?.hasSavedState(): Boolean = this != null

    /**
     * Unauthenticated errors open the feed screen, duplicate and permission errors show a toast,
     * and every other server error is ignored here.
     */
    override fun handleServerError(exception: ServerErrorException) {
        when (exception) {
            is UnauthenticatedErrorException -> startActivity(screenRouter.getFeedIntent())
            is AlreadyExistsErrorException -> makeToast(exception.module.message, 0).show()
            is PermissionErrorException -> makeToast(R.string.permission_error, 0).show()
            else -> {}
        }
    }

    open fun trackScreenView() {
        analytics.trackScreen(getAnalyticsParams(), this)
    }

    /**
     * The locale is set before super so that resources built from this override configuration
     * match lang.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: android.content.res.Configuration) {
        overrideConfiguration.setLocale(Locale(lang))
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Order matters here. The language must be settled and isLangInit saved before the locale is
     * built, and the wrapped context must be attached before applyLocale reads baseContext.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (!isLangInit && hasMultipleLocales()) selectDefaultLanguage()
        isLangInit = true
        val language = Locale(lang)
        super.attachBaseContext(LocaleWrapper.wrapContext(newBase, language))
        applyLocale(language)
    }

    private fun isArabic(): Boolean {
        val default = Locale.getDefault()
        val language = default.language
        return language.startsWith("ar")
    }

    private fun isGerman(): Boolean {
        val default = Locale.getDefault()
        val language = default.language
        return language.startsWith("de")
    }

    private fun isSpanish(): Boolean {
        val default = Locale.getDefault()
        val language = default.language
        return language.startsWith("es")
    }

    private fun isFrench(): Boolean {
        val default = Locale.getDefault()
        val language = default.language
        return language.startsWith("fr")
    }

    private fun isItalian(): Boolean {
        val default = Locale.getDefault()
        val language = default.language
        return language.startsWith("it")
    }

    // Older platforms also need the base context resources updated directly
    private fun applyLocale(locale: Locale) {
        // Runs only up to API 25, and there it also changes the process-wide default locale.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Locale.setDefault(locale)
            val configuration = Configuration()
            configuration.setLocale(locale)
            baseContext.resources.updateConfiguration(configuration, baseContext.resources.displayMetrics)
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    /**
     * Adds no extra defaults, so it behaves exactly like trackEvent.
     */
    override fun trackEventWithDefault(event: Map<String, Any>) {
        trackEvent(event)
    }

    /**
     * Modules are loaded before setContentView so that anything injected while the layout inflates
     * can resolve. They are loaded again on every creation of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val definitions = arrayListOf<Module>()
        definitions.addAll(getStartupTasks())
        loadKoinModules(definitions)
        setContentView(getLayoutRes())
    }

    /**
     * Labels the activity with its current language code.
     */
    override fun label(): String {
        return lang
    }
}
