/*
 * Screen shown after a crash, driven by the crash library's config carried in its launch intent.
 * If the intent has no config, the screen finishes at once. Otherwise it sets the main button to
 * restart or close the app, shows the error text, and offers an email to support. The email body
 * lists device and account details, taken from stored preferences and build constants. When the
 * config allows it, the full crash report is first sent as an analytics event.
 */
package etalon.sports.ru.base.ui.otherView

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.annotation.LayoutRes
import androidx.core.net.toUri

import by.kirich1409.viewbindingdelegate.viewBinding

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.R
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.BaseIds
import etalon.sports.ru.base.ui.BaseLayoutIds
import etalon.sports.ru.base.ui.databinding.ActivityCrashBinding
import etalon.sports.ru.extension.appendNewline
import etalon.sports.ru.extension.applyMediumTypeface
import etalon.sports.ru.extension.setTopDrawable

import org.koin.core.module.Module

class CrashActivity : BaseActivity() {

    /**
     * Stored preference values, each defaulting to an empty string when unset. Only userId is
     * checked for emptiness before use.
     */
    private val userId by preferences.stringProperty("user_id", "")
    private val token by preferences.stringProperty("push_token", "")
    private val deviceId by preferences.stringProperty("device_id", "")
    private val viewBinding by viewBinding(ActivityCrashBinding::bind, BaseIds.crashRootId)

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun getStartupTasks(): List<Module> = emptyList()

    @LayoutRes
    override fun getLayoutRes(): Int = BaseLayoutIds.baseContainerId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config = CustomActivityOnCrash.getConfigFromIntent(intent)

        // Without a config the app can be neither restarted nor closed, so the screen finishes
        // before any view setup.
        if (config == null) {
            finish()
            return
        }

        // Restart needs both the flag and a target activity class. If either is missing, the same
        // button closes the app instead.
        if (config.isShowRestartButton && config.restartActivityClass != null) {
            viewBinding.restartButton.setOnClickListener { restartApp(config) }
        } else {
            viewBinding.restartButton.setOnClickListener { closeApp(config) }
        }

        val title = getString(R.string.error_server_title)

        // The title comes first and is passed to applyMediumTypeface, followed by a newline and
        // the footer.
        viewBinding.errorText.text =
            SpannableStringBuilder()
                .append(title)
                .applyMediumTypeface(title)
                .appendNewline()
                .append(getString(R.string.error_footer))

        viewBinding.errorText.setTopDrawable(R.drawable.error_icon)
        viewBinding.notifyButton.setOnClickListener { sendErrorEmail(config) }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * Analytics path built from the popup route with the segment "crash", attached to every event
     * this screen tracks.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.POPUP.buildPath("crash")
    }

    private fun restartApp(config: CaocConfig) {
        CustomActivityOnCrash.restartApplication(this, config)
    }

    private fun closeApp(config: CaocConfig) {
        CustomActivityOnCrash.closeApplication(this, config)
    }

    private fun sendErrorEmail(config: CaocConfig) {
        // Crash details are sent to analytics only when the config allows showing them.
        if (config.isShowErrorDetails) {
            trackEvent(
                event = AnalyticsEvent.ERROR_NOTIFY_US.singleParam(
                    CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
                )
            )
        }

        // This local is declared after the analytics call, so the intent read above is still the
        // activity's launch intent.
        val intent =
            Intent(Intent.ACTION_SENDTO).apply {
                putExtra(Intent.EXTRA_EMAIL, getSupportEmails())
                putExtra(Intent.EXTRA_SUBJECT, getEmailSubject())
                putExtra(Intent.EXTRA_TEXT, getErrorDetails())
                // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps. The
                // recipients come from EXTRA_EMAIL.
                data = "mailto:".toUri()
            }

        startActivity(
            Intent.createChooser(
                intent, getString(R.string.support_chooser)
            )
        )
    }

    /**
     * The body opens with two newlines, then lists the token, device id, optional user id, app id,
     * version, device and Android release, in that order.
     */
    private fun getErrorDetails(): String =
        StringBuilder()
            .addEmpty()
            .addToken()
            .addDeviceId()
            .addUserId()
            .addApplicationId()
            .addVersionName()
            .addDeviceModel()
            .addAndroidVersion()
            .toString()

    private fun getSupportEmails(): Array<String> = arrayOf("support@mailhost.example")

    private fun getEmailSubject(): String =
        getString(R.string.support_subject, getString(R.string.app_name))

    private fun StringBuilder.addEmpty(): StringBuilder =
        append("\n")
            .append("\n")

    private fun StringBuilder.addToken(): StringBuilder =
        append(getString(R.string.support_token, token))

    private fun StringBuilder.addDeviceId(): StringBuilder =
        append(getString(R.string.support_device_id, deviceId))

    private fun StringBuilder.addDeviceModel(): StringBuilder =
        append(getString(R.string.support_device, Build.MANUFACTURER, Build.MODEL))

    private fun StringBuilder.addVersionName(): StringBuilder =
        append(getString(R.string.support_app_version, "3.3.2"))

    private fun StringBuilder.addApplicationId(): StringBuilder =
        append(getString(R.string.support_app_name, getString(R.string.app_id)))

    private fun StringBuilder.addAndroidVersion(): StringBuilder =
        append(getString(R.string.support_android_version, Build.VERSION.RELEASE))

    /**
     * When no user id is stored, this line is left out entirely rather than written empty.
     */
    private fun StringBuilder.addUserId(): StringBuilder {
        if (userId.isNotEmpty()) {
            append(getString(R.string.support_user_id, userId))
        }
        return this
    }

    companion object
}
