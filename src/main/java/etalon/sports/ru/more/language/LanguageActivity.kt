/*
 * Lists selectable languages as checked text views added to the root layout and marks the current
 * one with a check icon. A tap stores the chosen code, asks the injected notification presenter to
 * render settings and finishes with RESULT_OK. Koin creates the presenter from notificationModule
 * with this activity as its view, and onDestroy disposes it.
 */
package etalon.sports.ru.more.language

import android.app.Activity
import android.os.Bundle
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.more.R
import etalon.sports.ru.more.databinding.ActivityLanguageBinding
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.module.notificationModule
import languages.LanguageNames
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class LanguageActivity : BaseActivity(), NotificationDialogView {
    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.SETTINGS_LANGUAGE.buildDefaultPath()

    override fun getLayoutRes(): Int = R.layout.activity_language

    /**
     * Supplies the module that notificationPresenter is resolved from.
     */
    override fun getStartupTasks(): List<Module> = listOf(notificationModule)

    private val viewBinding: ActivityLanguageBinding by viewBinding(LanguageActivityViewBindingFactory(R.id.container))

    /**
     * Lazy Koin injection with this activity as parameter; it is created at its first use, in
     * saveAndFinish or onDestroy.
     */
    private val notificationPresenter: NotificationView by inject { parametersOf(this) }

    private val languageViews = ArrayList<CheckedTextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding.toolbar) {
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        // Comma-separated codes, each trimmed; this string yields a single entry, so one view is
        // added.
        val languages: List<String> = "de".split(",").map(String::trim)

        languages.forEach { lang ->
            viewBinding.root.addView(
                createLanguageView()
                    .apply {
                        // The view id is the hash of the language code.
                        setId(lang.hashCode())
                        text = LanguageNames.displayName(this@LanguageActivity, lang)
                        languageViews.add(this)

                        // Only the view whose code equals the current lang gets the check mark.
                        if (this@LanguageActivity.lang == lang) {
                            markSelected(this)
                        }

                        // Assigns lang first, then renders settings and finishes, in that order.
                        setOnClickListener {
                            this@LanguageActivity.lang = lang
                            saveAndFinish()
                        }
                    }
            )
        }
    }

    override fun onDestroy() {
        notificationPresenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun saveAndFinish() {
        notificationPresenter.renderSettings()
        finishWithResult()
    }

    private fun finishWithResult() {
        // RESULT_OK tells a caller waiting for a result that a language was picked; back
        // navigation finishes without setting a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    //region Views

    private fun createLanguageView(): AppCompatCheckedTextView {
        // The cast throws unless the inflated item layout's root is an AppCompatCheckedTextView.
        return viewBinding.root.inflate(R.layout.view_language_item) as AppCompatCheckedTextView
    }

    private fun markSelected(view: CheckedTextView) {
        view.setCheckMarkDrawable(etalon.sports.ru.base.R.drawable.ic_check)
    }

    //endregion
}
