package etalon.sports.ru.more.about

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.BuildConfig
import etalon.sports.ru.more.R
import etalon.sports.ru.more.databinding.ActivityAboutBinding
import org.koin.core.module.Module

class AboutActivity : BaseActivity() {

    companion object {}

    /**
     * Route params for this screen; trackEvent below also sends them with every event from here.
     */
    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.SETTINGS_ABOUT_US.buildDefaultPath()

    // Установка данных
    private val userId: String by preferences.stringProperty("user_id", "")
    private val token: String by preferences.stringProperty("push_token", "")
    private val deviceId: String by preferences.stringProperty("device_id", "")
    /**
     * This screen needs no extra Koin modules.
     */
    override fun getStartupTasks(): List<Module> = emptyList()
    override fun getLayoutRes(): Int = R.layout.activity_about

    // Подключение viewBidning
    private val viewBinding: ActivityAboutBinding by viewBinding(AboutActivityViewBindingFactory(R.id.container))

// SUPPORT TEAM  //////////////////////////////////////////////////////////////////////////////////
    // Установка адреса почты для написания в службу поддержки
    private val recipients: Array<String>
        get() {
            // A new single-element array is built on each read; Intent.EXTRA_EMAIL takes an array
            // of addresses.
            return arrayOf("support@mail.example")
        }

    // Установка темы для письма
    private val subject: String
        get() = getString(R.string.more_support_subject, getString(etalon.sports.ru.base.R.string.app_name))

    // Строка с ID пользователя, только если он известен
    private fun StringBuilder.addUserId(): StringBuilder = apply {
        // Skipped when no user id is stored, so the body then has no user id line at all.
        if (userId.isNotEmpty()) {
            append(getString(R.string.about_email_userId, userId))
        }
    }

    // Строка с ID устройства
    private fun StringBuilder.addDeviceId(): StringBuilder = apply {
        // Unlike the user id, the device id and push token are appended even when they are empty
        // strings.
        append(getString(R.string.more_support_device_id, deviceId))
    }

    // Строка с названием приложения
    private fun StringBuilder.addApplicationId(): StringBuilder = apply {
        append(getString(R.string.more_support_app_name, getString(etalon.sports.ru.base.R.string.app_id)))
    }

    // Строка с версией приложения
    private fun StringBuilder.addVersionName(): StringBuilder = apply {
        append(getString(R.string.more_support_app_version, BuildConfig.VERSION_NAME))
    }

    // Строка с моделью устройства
    private fun StringBuilder.addDeviceModel(): StringBuilder = apply {
        // Manufacturer and model fill two placeholders of one format string.
        append(getString(R.string.more_support_device, Build.MANUFACTURER, Build.MODEL))
    }

    // Строка с версией Android
    private fun StringBuilder.addAndroidVersion(): StringBuilder = apply {
        append(getString(R.string.more_support_android_version, Build.VERSION.RELEASE))
    }

    // Строка с PUSH токеном
    private fun StringBuilder.addToken(): StringBuilder = apply {
        append(getString(R.string.more_support_token, token))
    }

    // Строка разделитель
    private fun StringBuilder.addEmpty(): StringBuilder = apply {
        // Used only at the start of the body, leaving two blank lines before the diagnostic block.
        append("\n")
        append("\n")
    }

    private fun buildEmailBody(): String {
        // Appends in a fixed order: blank lines, push token, device id, optional user id, app id,
        // version, device, Android version. Any line breaks between entries come only from the
        // resource strings themselves.
        return StringBuilder()
            .addEmpty()
            .addToken()
            .addDeviceId()
            .addUserId()
            .addApplicationId()
            .addVersionName()
            .addDeviceModel()
            .addAndroidVersion()
            .toString()
    }

///////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only after super.onCreate, because the binding factory looks up R.id.container
        // among the activity's views.
        val binding = viewBinding

        with(binding.toolbar) {
            inflateMenu(R.menu.menu_more)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_back -> {
                        onBackPressed()
                        return@setOnMenuItemClickListener true
                    }
                }
                // Any item other than action_back falls through to the activity's default
                // handling, and its result is returned to the toolbar.
                super.onOptionsItemSelected(item)
            }
        }

        //  Отправка сообщения в службу поддержки
        with(binding) {
            // нажатие на кнопочку написать в саппорт
            supportButton.setOnClickListener {
                // Tracked before the chooser opens, so it counts taps even when no email is sent.
                trackEvent(AnalyticsEvent.SUPPORT.defaultParams())
                // SENDTO with a bare mailto: URI limits matching apps to email clients;
                // recipients, subject and body travel as extras.
                Intent(Intent.ACTION_SENDTO).apply {
                    // определяем адресата
                    putExtra(Intent.EXTRA_EMAIL, recipients)
                    // Устанавливаем тему
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    // устанавливаем тело письма
                    putExtra(Intent.EXTRA_TEXT, buildEmailBody())
                    // устанавливаем почтовый адрес для обработки
                    data = Uri.parse("mailto:")
                }.also { email ->
                    startActivity(Intent.createChooser(email, getString(R.string.about_email_sendBy)))
                }
            }
            // Заполнение Текст ВьюХ формацией из стринга
            val clubName = getString(R.string.club_name_flavor)
            clubNameText.text = getString(R.string.about_club_name, clubName)
            // Same BuildConfig version that addVersionName puts in support emails.
            versionText.text = getString(R.string.about_version, BuildConfig.VERSION_NAME)
            copyrightText.text = getString(R.string.about_copyright, clubName)
        }
    }

    override fun trackEvent(event: Map<String, Any>) {
        // Every event from this screen is sent together with the route params from
        // getAnalyticsParams.
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the email app records another screen view.
        trackScreenView()
    }
}
