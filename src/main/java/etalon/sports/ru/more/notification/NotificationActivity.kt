package etalon.sports.ru.more.notification

import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.more.R
import etalon.sports.ru.more.notification.module.getNotificationModule
import l7.ActivityNotificationBinding
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class NotificationActivity : BaseActivity(), NotificationDialogView {

    // Resolved from the DI container on first access; the activity is passed as a definition parameter.
    private val settings: NotificationView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(NotificationView::class, null) { parametersOf(this) }
    }
    private val router: ScreenIntentFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(ScreenIntentFactory::class, null, null)
    }

    private val binding by viewBinding(ActivityNotificationBinding::bind, R.id.notification_root)

    override val layoutRes: Int
        get() = R.layout.activity_notification

    override val startupTasks
        get() = listOf(getNotificationModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Switches are set before any listener is attached, so restoring saved state here writes
        // nothing back.
        updateSwitches()
        bindListeners()

        binding.primarySwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.setPrimaryEnabled(isChecked)
            refreshNotifications()
        }
        binding.secondarySwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.setSecondaryEnabled(isChecked)
            refreshNotifications()
        }
        binding.extraSwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.setExtraEnabled(isChecked)
            refreshNotifications()
        }
    }

    /**
     * The settings object is released before the base class finishes tearing down.
     */
    override fun onDestroy() {
        settings.detach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the settings view sees each switch change before the screen
        // leaves the foreground.
        settings.renderSettings()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        // Listeners are attached by now, so any switch whose stored value differs fires its
        // listener and refreshNotifications.
        updateSwitches()
        // Read again on each resume so a value changed on another screen is shown on return.
        binding.reminderOption.text = settings.getReminderOptionIndex()
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.SETTINGS_PUSH.buildDefaultPath()
    }

    private fun updateSwitches() {
        binding.primarySwitch.isChecked = settings.isPrimaryEnabled()
        binding.secondarySwitch.isChecked = settings.isSecondaryEnabled()
        binding.kickoff.isChecked = settings.isKickoffEnabled()
        binding.goals.isChecked = settings.isGoalsEnabled()
        binding.cards.isChecked = settings.isCardsEnabled()
        binding.results.isChecked = settings.isResultsEnabled()
        binding.extraSwitch.isChecked = settings.isExtraEnabled()
    }

    private fun bindListeners() = with(binding) {
        // Tapping the announcement row opens the login screen instead of toggling a setting.
        containerMatchAnnouncement.setOnClickListener { startActivity(router.getLoginIntent()) }

        kickoff.setOnCheckedChangeListener { _, isChecked ->
            settings.setKickoffEnabled(isChecked)
            refreshNotifications()
        }

        goals.setOnCheckedChangeListener { _, isChecked ->
            settings.setGoalsEnabled(isChecked)
            refreshNotifications()
        }

        cards.setOnCheckedChangeListener { _, isChecked ->
            settings.setCardsEnabled(isChecked)
            refreshNotifications()
        }

        results.setOnCheckedChangeListener { _, isChecked ->
            settings.setResultsEnabled(isChecked)
            refreshNotifications()
        }

        // All rows are always made visible, whatever the settings hold.
        containerMatchAnnouncement.isVisible = true
        kickoff.isVisible = true
        goals.isVisible = true
        cards.isVisible = true
        results.isVisible = true
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.logEvent(event, getAnalyticsParams())
    }

    /**
     * Every switch change, on any row, ends with this call.
     */
    private fun refreshNotifications() = analytics.onSettingsChanged()
}
