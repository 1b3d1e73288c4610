/*
 * Shows notification toggles backed by a NotificationView that Koin supplies with this activity as
 * its parameter. Switch states are loaded from that object in onCreate and again in onResume. Each
 * toggle writes one property back, then refreshNotifications calls analytics.sendProperties.
 * onPause calls renderSettings, and onDestroy disposes the settings object. Screen analytics use
 * the push settings deep-link path.
 */
package etalon.sports.ru.more.notification

import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.more.R
import etalon.sports.ru.more.notification.module.notificationModule
import l7.ActivityNotificationBinding
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class NotificationActivity : BaseActivity(), NotificationDialogView {

    // Resolved from the DI container on first access; the activity is passed as a definition parameter.
    private val settings: NotificationView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(NotificationView::class, null) { parametersOf(this) }
    }
    private val router: ScreenIntentFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved from the root scope with no qualifier or parameters, on the first tap of the
        // announcement row.
        getKoin().scopeRegistry.rootScope.get(ScreenIntentFactory::class, null, null)
    }

    private val binding by viewBinding(ActivityNotificationBinding::bind, R.id.notification_root)

    override fun getLayoutRes(): Int = R.layout.activity_notification

    override fun getStartupTasks() = listOf(notificationModule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Switch states are set before any change listener is attached, so loading the stored
        // values neither writes them back nor sends analytics.
        updateSwitches()
        bindListeners()

        // Each of these three switches writes its value to settings first, so refreshNotifications
        // sends the properties after the change.
        binding.primarySwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.isNewsEnabled = isChecked
            refreshNotifications()
        }
        binding.secondarySwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.isCommentsEnabled = isChecked
            refreshNotifications()
        }
        binding.extraSwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.setPushEnabled(isChecked)
            refreshNotifications()
        }
    }

    override fun onDestroy() {
        settings.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including the last one before onDestroy calls dispose.
        settings.renderSettings()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        // Re-reads all seven values each time the screen returns to the foreground.
        updateSwitches()
        binding.reminderOption.setText(settings.reminderOptionIndex)
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.SETTINGS_PUSH.buildDefaultPath()
    }

    /**
     * Maps each switch to one settings flag: kickoff to sound, goals to banner, cards to LED,
     * results to vibration, and extraSwitch to isMatchEnabled.
     */
    private fun updateSwitches() {
        binding.primarySwitch.isChecked = settings.isNewsEnabled
        binding.secondarySwitch.isChecked = settings.isCommentsEnabled
        binding.kickoff.isChecked = settings.isSoundEnabled
        binding.goals.isChecked = settings.isBannerEnabled
        binding.cards.isChecked = settings.isLedEnabled
        binding.results.isChecked = settings.isVibrationEnabled
        binding.extraSwitch.isChecked = settings.isMatchEnabled
    }

    private fun bindListeners() = with(binding) {
        // Tapping the announcement row opens the match reminder screen instead of toggling a setting.
        containerMatchAnnouncement.setOnClickListener { startActivity(router.getLoginIntent()) }

        kickoff.setOnCheckedChangeListener { _, isChecked ->
            settings.isSoundEnabled = isChecked
            refreshNotifications()
        }

        goals.setOnCheckedChangeListener { _, isChecked ->
            settings.isBannerEnabled = isChecked
            refreshNotifications()
        }

        cards.setOnCheckedChangeListener { _, isChecked ->
            settings.isLedEnabled = isChecked
            refreshNotifications()
        }

        results.setOnCheckedChangeListener { _, isChecked ->
            settings.isVibrationEnabled = isChecked
            refreshNotifications()
        }

        // The announcement row and the four switches are made visible unconditionally whenever the
        // listeners are bound.
        containerMatchAnnouncement.isVisible = true
        kickoff.isVisible = true
        goals.isVisible = true
        cards.isVisible = true
        results.isVisible = true
    }

    override fun trackEvent(event: Map<String, Any>) {
        // Every event is sent together with the screen's parameters from getAnalyticsParams.
        analytics.trackEvent(event, getAnalyticsParams())
    }

    /**
     * Called after every toggle, once the new value has been written to settings.
     */
    private fun refreshNotifications() = analytics.sendProperties()
}
