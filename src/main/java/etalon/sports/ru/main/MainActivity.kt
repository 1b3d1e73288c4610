/*
 * Hosts the app's bottom-navigation tabs and routes deep links, live match events, badges, the
 * privacy prompt and in-app updates around them. Tab names come from remote config; createTab
 * turns each name into a fragment plus a menu item, and tabTags keeps them in menu order so that a
 * menu index and a tab index are the same. Tab changes go through switchTab, which hides one
 * fragment and shows another in a single transaction and caps their lifecycles. Presenters
 * injected through Koin call back into the activity through the view interfaces it implements.
 * Update checks, listeners and subscriptions started in onCreate are released in onDestroy.
 */
package etalon.sports.ru.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.ui.rows.TextRowBinding as LayoutPrivacyBinding
import etalon.sports.ru.DeepLinkHolder
import etalon.sports.ru.NewsListScreen
import etalon.sports.ru.PageListener
import etalon.sports.ru.ads.AdsPresenter
import etalon.sports.ru.ads.AdsView
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.chat.presentation.screen.rooms.ChatRoomListFragment
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.feed.FeedFragment
import etalon.sports.ru.feed.new_.ui.FeedContainerFragment
import etalon.sports.ru.main.databinding.ActivityMainBinding
import etalon.sports.ru.main.module.mainModule
import etalon.sports.ru.match.list.MatchListFragment
import etalon.sports.ru.match.world.WorldFootballMatchCenterFragment
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.other.EventBus
import etalon.sports.ru.privacy.PrivacyView
import etalon.sports.ru.team.TeamFragment
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.ui.MainFragment
import etalon.sports.ru.user.ui.authorized.module.getUserAuthorizedModule
import etalon.sports.ru.user.ui.notification.module.getNotificationModule
import etalon.sports.ru.worker.local.worker.NotificationScheduler
import etalon.sports.ru.worker.local.worker.WorkerModule
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import app.notification2.NotificationLocalModel
import app.match.event.MatchPenaltyScoreEvent
import app.match.event.MatchScoreEvent
import app.match.event.MatchTimeEvent
import app.match.event2.MatchListPenaltyScoreEvent
import app.match.event2.MatchListScoreEvent
import app.match.event2.MatchListTimeEvent
import app.newslist.events.PenaltyScoreEvent
import app.newslist.events.ScoreEvent
import app.newslist.events.TimeEvent
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import uikit.R as UiKitR

/**
 * Serves as the view for the main, notification, privacy and ads presenters, as the page listener
 * that drives the chat badge, and as the holder of the deep-link section that tabs read.
 */
class MainActivity : BaseActivity(), PageListener, PrivacyView, DeepLinkHolder, MainView, NotificationDialogView,
    AdsView {

    /**
     * Badge flags stored through the preferences delegates under "chat_badge" and "user_badge";
     * the code sets them wherever a badge is shown or removed.
     */
    private val chatBadgeDelegate = preferences.booleanProperty("chat_badge", false)
    private var isShowChatBadge by chatBadgeDelegate
    private val userBadgeDelegate = preferences.booleanProperty("user_badge", false)
    private var isShowUserBadge by userBadgeDelegate

    /**
     * Bound to the view with id main_root, so it can only be used once the layout from
     * getLayoutRes is in place.
     */
    private val viewBinding by viewBinding(ActivityMainBinding::bind, R.id.main_root)

    /**
     * Replaced by collectFragments after a state restore, so it then holds the fragments the
     * fragment manager brought back, not the ones initTabs made.
     */
    private var fragmentsByTag = HashMap<String, BaseFragment>()
    /**
     * Tab names in the same order as the menu items added by initTabs; index i here is menu item
     * i.
     */
    private val tabTags = ArrayList<String>()
    private var eventSubscription: Disposable? = null

    /**
     * Created only on first use; onDestroy calls the getter too, so it is created there if no
     * update check ran.
     */
    private val appUpdateManager = lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Koin resolves the presenter with the activity as its parameter; the synchronized lazy gives
     * one instance per activity.
     */
    private val notificationViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationView> { parametersOf(this) }
    }
    private val mainViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MainPresenter> { parametersOf(this, this) }
    }
    private val adsManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AdsPresenter> { parametersOf(this) }
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that checkForAppUpdate
     * registered.
     */
    private val installStateListener = InstallStateUpdatedListener { state: InstallState ->
        onInstallStateUpdated(state)
    }

    /**
     * After a restore, looks up each tab's fragment by its tag; the tags are the tab names, as
     * setupTabs added them.
     */
    private fun collectFragments(): HashMap<String, BaseFragment> {
        val result = HashMap<String, BaseFragment>()
        for (it in tabTags) {
            val fragment = supportFragmentManager.findFragmentByTag(it)
            result[it] = fragment as BaseFragment
        }

        return result
    }

    private fun getAdsManager() = adsManager.value
    private fun getAppUpdateManager() = appUpdateManager.value
    /**
     * Maps a tab index to its fragment through tabTags, so the index must be in range of the tabs
     * initTabs accepted.
     */
    private fun getFragmentAt(index: Int) = fragmentsByTag[tabTags[index]] as BaseFragment
    private fun getMainViewModel() = mainViewModel.value
    private fun getNotificationViewModel() = notificationViewModel.value

    /**
     * Finds the item's position by identity; an item not in the menu yields 0, the first tab.
     */
    private fun indexOfMenuItem(item: MenuItem): Int {
        val menu = viewBinding.navigation.menu
        var i = 0
        val size = menu.size()
        while (i < size) {
            if (menu.getItem(i) == item) {
                return i
            }
            i++
        }
        return 0
    }

    /**
     * Returns the first checked item's position, or 0 when no item is checked.
     */
    private fun getCheckedTabIndex(): Int {
        val menu = viewBinding.navigation.menu
        var i = 0
        var checkedIndex = 0
        val size = menu.size()
        while (i < size) {
            if (menu.getItem(i).isChecked) {
                checkedIndex = i
                break
            }
            i++
        }
        return checkedIndex
    }

    /**
     * Maps a remote-config tab name to its menu id, title, icon and fragment; an unknown name
     * gives null and initTabs skips it.
     */
    private fun createTab(name: String): TabModel? {
        return if (name == "news_list") {
            TabModel(
                R.id.menu_news,
                R.string.tab_news,
                UiKitR.drawable.ic_news,
                if (RemoteConfigManager.isFeedEnabled) {
                    // The feed container gets the deep-link section at creation, so a link that
                    // starts the activity can reach it.
                    FeedContainerFragment.newInstance(getDeepLinkSection())
                } else {
                    FeedFragment()
                }
            )
        } else if (name == "match_list") {
            TabModel(
                R.id.menu_matches,
                R.string.tab_matches,
                UiKitR.drawable.ic_matches,
                if (RemoteConfigManager.isWorldFootball) {
                    WorldFootballMatchCenterFragment.newInstance()
                } else {
                    MatchListFragment()
                }
            )
        } else if (name == "chat") {
            TabModel(
                R.id.menu_chat,
                if (RemoteConfigManager.isNewLabel) {
                    R.string.tab_chat_alt
                } else {
                    R.string.tab_chat
                },
                UiKitR.drawable.ic_chat,
                ChatRoomListFragment()
            )
        } else if (name == "team") {
            TabModel(
                R.id.menu_team,
                R.string.tab_team,
                UiKitR.drawable.ic_team,
                TeamFragment()
            )
        } else if (name == "user") {
            TabModel(
                R.id.menu_user,
                R.string.tab_user,
                UiKitR.drawable.ic_user,
                MainFragment()
            )
        } else {
            null
        }
    }

    /**
     * Only the user tab (MainFragment) has a side effect: opening it clears the user badge.
     */
    private fun selectTab(index: Int) {
        val fragment = getFragmentAt(index)
        if (fragment is MainFragment) {
            hideUserBadge()
        }
    }

    /**
     * Clears both the stored flag and the badge on the view so the two stay in step.
     */
    private fun hideChatBadge() {
        isShowChatBadge = false
        viewBinding.navigation.removeBadge(R.id.menu_chat)
    }

    private fun hideUserBadge() {
        isShowUserBadge = false
        viewBinding.navigation.removeBadge(R.id.menu_user)
    }

    /**
     * Registers the install listener before querying, so download progress from a flexible update
     * started below is reported to onInstallStateUpdated.
     */
    private fun checkForAppUpdate() {
        val updateInfo = getAppUpdateManager().appUpdateInfo
        getAppUpdateManager().registerListener(installStateListener)
        updateInfo.addOnSuccessListener { onAppUpdateResult(it) }
            .addOnFailureListener { onUpdateInfoFailed(it) }
    }

    private fun onAppUpdateResult(result: AppUpdateInfo) {
        // Only a flexible update is started; the result comes back to onActivityResult under
        // requestUpdateCode.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

            sendAnalytics(
                AnalyticsEvent.IN_APP_UPDATE.singleParam("request"),
                analytics.getCurrentScreen() ?: emptyMap()
            )

            getAppUpdateManager().startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, this@MainActivity, requestUpdateCode)

        }
        // An update already downloaded in an earlier session is installed at once, without the
        // snackbar.
        if (result.installStatus() == InstallStatus.DOWNLOADED) {

            sendAnalytics(
                AnalyticsEvent.IN_APP_UPDATE.singleParam("success"),
                analytics.getCurrentScreen() ?: emptyMap()
            )

            getAppUpdateManager().completeUpdate()
        }
    }

    /**
     * A failed query is reported and tracked as "fail"; the app keeps running without an update.
     */
    private fun onUpdateInfoFailed(throwable: Exception) {
        throwable.reportError()
        sendAnalytics(
            AnalyticsEvent.IN_APP_UPDATE.singleParam("fail"),
            analytics.getCurrentScreen() ?: emptyMap()
        )
    }

    /**
     * True for any non-empty intent URI, including one with no path segments, which
     * getDeepLinkSection turns into "".
     */
    private fun hasDeepLink(): Boolean {
        val deepLink = intent.data?.toString()
        return !deepLink.isNullOrEmpty()
    }

    /**
     * The navigation view calls this before it marks the new item checked, so getCheckedTabIndex
     * still returns the old tab here; returning true lets the view then check the new item.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {

        handleNewsReselect(item)

        switchTab(indexOfMenuItem(item), getCheckedTabIndex())
        selectTab(indexOfMenuItem(item))

        return true
    }

    /**
     * Fans each match event out to a match-list event and a news-list event with the same fields;
     * any other event type is ignored.
     */
    private fun dispatchEvent(it: Any?) {
        when (it) {
            is MatchScoreEvent -> {
                EventBus.post(MatchListScoreEvent(it.matchId, it.homeScore, it.awayScore))
                EventBus.post(ScoreEvent(it.matchId, it.homeScore, it.awayScore))
            }

            is MatchTimeEvent -> {
                EventBus.post(MatchListTimeEvent(it.matchId, it.time))
                EventBus.post(TimeEvent(it.matchId, it.time))
            }

            is MatchPenaltyScoreEvent -> {
                EventBus.post(MatchListPenaltyScoreEvent(it.matchId, it.homeScore, it.awayScore))
                EventBus.post(PenaltyScoreEvent(it.matchId, it.homeScore, it.awayScore))
            }
        }
    }

    private fun sendAnalytics(params: Map<String, Any>, globalParams: Map<String, Any>) {
        analytics.trackEvent(params, globalParams)
    }

    /**
     * Switches fragments while the old item is still checked, then checks the new item, so
     * selectTab sees the new index.
     */
    private fun openTab(index: Int) {
        // A link to a tab the remote config leaves out (indexOf gives -1) keeps the current tab.
        if (index == -1) return
        switchTab(index, getCheckedTabIndex())
        viewBinding.navigation.menu.getItem(index).isChecked = true
        selectTab(getCheckedTabIndex())
    }

    private fun selectNewsTab() {
        openTab(tabTags.indexOf("news_list"))
    }

    private fun selectMatchTab() {
        openTab(tabTags.indexOf("match_list"))
    }

    /**
     * Shown when a flexible update finishes downloading; the restart action installs it.
     */
    private fun showUpdateSnackbar() {

        val snackbar = Snackbar.make(
            viewBinding.root,
            getString(R.string.update_downloaded),
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(getString(R.string.update_restart)) {
            onUpdateSnackbarAction(it)
        }
        snackbar.show()
    }

    private fun onUpdateSnackbarAction(view: View) {
        getAppUpdateManager().completeUpdate()
    }

    /**
     * Acts only when the tapped item is the news tab and the news tab is already the checked one,
     * that is, on a reselect.
     */
    private fun handleNewsReselect(item: MenuItem) {
        if (isNewsTabItem(item)) {
            val fragment = supportFragmentManager.findFragmentByTag("news_list")
            if (fragment is NewsListScreen) {
                fragment.isAdded()
            }
        }
    }

    /**
     * One tab's menu id, title string, icon drawable and fragment, as built by createTab.
     */
    private data class TabModel(
        val id: Int,
        val name: Int,
        val icon: Int,
        val fragment: BaseFragment
    )

    /**
     * Hides the prompt at once, hands the acceptance to the presenter and tracks it as "accept".
     */
    private fun onPrivacyAccept(binding: LayoutPrivacyBinding, view: View) {
        binding.ltPrivacy.visibility = View.GONE
        getMainViewModel().acceptPrivacy()
        trackEvent(
            AnalyticsEvent.LEGAL.singleParam(
                "accept"
            )
        )
    }

    /**
     * First launch only: adds every tab fragment under its name as tag; tab 0 may reach RESUMED,
     * the rest are hidden and capped at STARTED.
     */
    private fun setupTabs(view: BottomNavigationView) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        tabTags.forEachIndexed { index, tag ->
            val fragment = getFragmentAt(index)
            fragmentTransaction.add(R.id.fragment_container, fragment, tag)
            if (index == 0) {
                fragmentTransaction.setMaxLifecycle(
                    fragment,
                    Lifecycle.State.RESUMED
                )
            } else {
                fragmentTransaction.hide(fragment).setMaxLifecycle(
                    fragment,
                    Lifecycle.State.STARTED
                )
            }
        }
        // commit is asynchronous, so the fragments may not yet be added when the deep-link
        // handling below switches tabs.
        fragmentTransaction.commit()

        // Example: a link ending in /games opens the match tab and /blogs the news tab; any other
        // non-empty section keeps the default tab.
        if (getDeepLinkSection().isNotEmpty()) {
            when (getDeepLinkSection()) {
                "games" -> selectMatchTab()
                "blogs" -> selectNewsTab()
                else -> Unit
            }
        } else if (hasDeepLink()) {
            openTab(tabTags.indexOf("user"))
        } else {
            // No link at all: mark the first item checked to match the fragment left visible
            // above.
            view.menu.getItem(0).isChecked = true
        }
    }

    /**
     * The first argument is the tab being shown and is capped at RESUMED; the second is the
     * currently checked tab and is capped at STARTED, with onTabPaused before the transaction and
     * onTabResumed after it. The tabs stop their work in onVisible and start it in onHidden, so those
     * stand for onTabPaused and onTabResumed. Equal indices leave everything as is.
     */
    private fun switchTab(from: Int, to: Int) {
        if (from == to) return

        val fragmentTo = getFragmentAt(to)
        val fragmentFrom = getFragmentAt(from)

        // The isAdded guards skip the callbacks for fragments whose adding transaction has not run
        // yet, as right after setupTabs.
        if (fragmentTo.isAdded) fragmentTo.onVisible()
        // Allows the commit after the state is saved, for switches that come from onNewIntent or
        // presenter callbacks late in the lifecycle.
        supportFragmentManager.beginTransaction()
            .hide(fragmentTo).setMaxLifecycle(
                fragmentTo,
                Lifecycle.State.STARTED
            )
            .show(fragmentFrom).setMaxLifecycle(
                fragmentFrom,
                Lifecycle.State.RESUMED
            )
            .commitAllowingStateLoss()
        if (fragmentFrom.isAdded) fragmentFrom.onHidden()
    }

    /**
     * A finished download is tracked as "success" and the user is asked to restart via the
     * snackbar.
     */
    private fun onInstallStateUpdated(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            sendAnalytics(
                AnalyticsEvent.IN_APP_UPDATE.singleParam("success"),
                analytics.getCurrentScreen() ?: emptyMap()
            )
            showUpdateSnackbar()
        }
    }

    /**
     * Example: a config value "news_list, chat,foo" is split and trimmed to news_list and chat,
     * giving two tabs in that order; "foo" is dropped.
     */
    private fun initTabs() {
        RemoteConfigManager.getTabs()
            .split(",")
            .map { it.trim() }
            .forEach { name ->
                val tab = createTab(name) ?: return@forEach
                tabTags.add(name)
                fragmentsByTag[name] = tab.fragment
                // Menu.NONE as order keeps items in insertion order, which keeps menu indices
                // equal to tabTags indices.
                viewBinding.navigation.menu.add(
                    Menu.NONE,
                    tab.id,
                    Menu.NONE,
                    tab.name
                ).setIcon(tab.icon)
            }
    }

    private fun loadNotificationCounter() {
        getNotificationViewModel().renderSettings()
    }

    /**
     * Checks both the item id and the currently checked tab's name, so a first tap on news from
     * another tab does not count.
     */
    private fun isNewsTabItem(item: MenuItem) =
        item.getItemId() == R.id.menu_news && tabTags[getCheckedTabIndex()] == "news_list"

    /**
     * The last path segment of the intent URI, e.g. "games" for a URI ending in /games; "" when
     * there is no data or no path.
     */
    override fun getDeepLinkSection(): String =
        intent.data?.pathSegments?.lastOrNull() ?: ""

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun showUnwatchedEventsBadge(count: Int) {
        showNotificationBadgeCount(count)
    }

    /**
     * Makes the included privacy layout visible and tracks "show"; tapping labelText is the only
     * way to accept.
     */
    override fun showPrivacyDialog() {
        val binding = viewBinding.incPrivacy
        trackEvent(AnalyticsEvent.LEGAL.singleParam("show"))
        binding.ltPrivacy.visibility = View.VISIBLE
        binding.labelText.setOnClickListener { onPrivacyAccept(binding, it) }
    }

    override fun showLocalNotifications(notifications: List<NotificationLocalModel>) {
        NotificationScheduler.enqueueNotifications(this, notifications)
    }

    /**
     * Opens the chat tab; if that item is not in the menu, indexOfMenuItem falls back to the first
     * tab.
     */
    override fun onLoaded() {
        val startTabItem = viewBinding.navigation
            .menu
            .findItem(R.id.menu_chat)
        openTab(indexOfMenuItem(startTabItem))
    }

    override fun dismissPrivacyDialog() {
        viewBinding.incPrivacy.ltPrivacy.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initTabs()
        if (savedInstanceState == null) {
            setupTabs(viewBinding.navigation)
        } else {
            fragmentsByTag = collectFragments()
        }

        getMainViewModel().start()
        // Set after setupTabs, so setting the checked item during setup does not pass through
        // onBottomNavItemSelected.
        viewBinding.navigation.setOnNavigationItemSelectedListener { onBottomNavItemSelected(it) }

        // Subscription errors go to onNotificationError, which drops them.
        eventSubscription = EventBus.observe()
            .subscribe({ dispatchEvent(it) }, { onNotificationError(it) })

        // The update check runs only when remote config says this version is supported.
        if (RemoteConfigManager.isVersionSupported) {
            checkForAppUpdate()
        }

        loadNotificationCounter()

        val binding = viewBinding.incPrivacy

        // Lets links inside the privacy texts respond to taps.
        binding.valueText.movementMethod =
            LinkMovementMethod.getInstance()
        binding.extraText.movementMethod =
            LinkMovementMethod.getInstance()
        // The presenter answers through showPrivacyDialog, dismissPrivacyDialog and the badge
        // callbacks.
        getMainViewModel().loadPrivacyState()
        getMainViewModel().loadBadges()
    }

    /**
     * Releases the update listener, presenters and event subscription before the activity goes
     * away.
     */
    override fun onDestroy() {
        getAppUpdateManager().unregisterListener(installStateListener)
        getNotificationViewModel().dispose()
        getMainViewModel().destroy()
        getAdsManager().dispose()
        eventSubscription?.dispose()

        super.onDestroy()
    }

    /**
     * setIntent comes first because getDeepLinkSection and hasDeepLink read the activity's intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Same routing as setupTabs, except that an intent with no URI leaves the current tab as
        // it is.
        if (getDeepLinkSection().isNotEmpty()) {
            when (getDeepLinkSection()) {
                "games" -> selectMatchTab()
                "blogs" -> selectNewsTab()
                else -> Unit
            }
        } else if (hasDeepLink()) {
            openTab(tabTags.indexOf("user"))
        }

        // Every attached BaseFragment also gets the new intent to handle on its own.
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment) it.dispatchIntent(intent)
        }
    }

    /**
     * The checked tab gets onVisible as the activity pauses and onHidden in onResume, mirroring
     * the calls switchTab makes.
     */
    override fun onPause() {
        getFragmentAt(getCheckedTabIndex()).onVisible()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getFragmentAt(getCheckedTabIndex()).onHidden()
        // Asks Google Play services to prompt the user if they are missing or out of date.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
    }

    /**
     * Koin modules for this screen's presenters, workers, notifications and storage.
     */
    override fun getStartupTasks(): List<Module> = listOf(
        notificationModule,
        getUserAuthorizedModule(),
        mainModule,
        WorkerModule.module,
        getNotificationModule(),
        coreModule,
        storageModule
    )

    override fun getLayoutRes(): Int = R.layout.activity_main

    // The main screen has no screen of its own in analytics: each tab tracks its screen.
    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    /**
     * Errors from the event subscription are dropped so they do not end it with an unhandled
     * error.
     */
    private fun onNotificationError(ignore: Throwable) =
        Unit

    /**
     * Numbered user badge; offsets are in dp scaled by density, e.g. at density 3.0 they are 18 px
     * down and 6 px left.
     */
    fun showNotificationBadgeCount(count: Int) {
        isShowUserBadge = true
        val badge = viewBinding.navigation.getOrCreateBadge(R.id.menu_user)
        badge.setNumber(count)
        badge.setBackgroundColor(
            ContextCompat.getColor(
                this,
                UiKitR.color.badge_background
            )
        )
        val dp = resources.displayMetrics.density
        badge.setVerticalOffset((6 * dp).toInt())
        badge.setHorizontalOffset((-2 * dp).toInt())
    }

    /**
     * Example: 3 shows a chat badge with "3", 0 or any value below -1 removes it.
     */
    override fun onPageChanged(position: Int) {
        when {
            // -1 shows the chat badge without a number
            position == -1 -> {
                isShowChatBadge = true
                val badge = viewBinding
                    .navigation
                    .getOrCreateBadge(R.id.menu_chat)
                badge.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        UiKitR.color.badge_background
                    )
                )
                val dp = resources.displayMetrics.density
                badge.setVerticalOffset((2 * dp).toInt())
                badge.setHorizontalOffset((-4 * dp).toInt())
            }

            else -> {
                // Only positive counts keep the flag set; everything else hides the badge through
                // hideChatBadge.
                isShowChatBadge = position > 0
                if (position > 0) {
                    val badge = viewBinding.navigation.getOrCreateBadge(R.id.menu_chat)
                    badge.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            UiKitR.color.badge_background
                        )
                    )
                    badge.setNumber(position)
                    val dp = resources.displayMetrics.density
                    badge.setVerticalOffset((2 * dp).toInt())
                    badge.setHorizontalOffset((-4 * dp).toInt())
                } else {
                    hideChatBadge()
                }
            }
        }
    }

    /**
     * Maps the flexible update flow's result to analytics: OK is "start", canceled is "cancel",
     * anything else is "fail".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestUpdateCode) {
            when (resultCode) {
                RESULT_OK -> sendAnalytics(
                    AnalyticsEvent.IN_APP_UPDATE.singleParam("start"),
                    analytics.getCurrentScreen() ?: emptyMap()
                )

                RESULT_CANCELED -> sendAnalytics(
                    AnalyticsEvent.IN_APP_UPDATE.singleParam("cancel"),
                    analytics.getCurrentScreen() ?: emptyMap()
                )

                else -> sendAnalytics(
                    AnalyticsEvent.IN_APP_UPDATE.singleParam("fail"),
                    analytics.getCurrentScreen() ?: emptyMap()
                )
            }
        }
    }

    companion object {
        /**
         * Request code that ties startUpdateFlowForResult to onActivityResult.
         */
        private const val requestUpdateCode = 200
    }
}
