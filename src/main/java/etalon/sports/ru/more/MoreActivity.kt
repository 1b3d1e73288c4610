/*
 * Builds the "More" screen. It wires each menu row to a router intent, a dialog or a browser page,
 * and builds a support email from device and preference data. It also hosts hidden tap counters
 * for developer mode and the ad switch. Injected presenters report back through the UserView,
 * AuthView and UserProfileView callbacks, which show or hide the user rows and finish sign-out. A
 * settings or language screen that returns RESULT_OK starts a restart chain: restartLauncher, then
 * the delayed restartRunnable, then restartApp, restartTask and killApp.
 */
package etalon.sports.ru.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import app.user.presenter.UserPresenter
import app.user.presenter.UserView
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.auth.AuthPresenter
import etalon.sports.ru.auth.AuthView
import etalon.sports.ru.BuildConfig
import etalon.sports.ru.auth.module.authModule
import etalon.sports.ru.auth.module.userModule
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserIconIds
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.getModule
import etalon.sports.ru.user.module.storageModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l7.ActivityMoreBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import languages.LanguageNames
import resources.ColorIds
import browser.MatchTimer

class MoreActivity : BaseActivity(), UserView, AuthView, UserProfileView {

    /**
     * These fields are read through `preferences` delegates by key, with the given defaults. The
     * `var` fields also write back through the delegate when assigned.
     */
    private val userId by preferences.stringProperty("user_id", "")
    private var disableCountAds by preferences.intProperty("disable_count_ads", 1)
    private var isAdDisabled by preferences.booleanProperty("is_ad_disabled", false)
    private val token by preferences.stringProperty("push_token", "")
    private val deviceId by preferences.stringProperty("device_id", "")
    /**
     * One counter is shared by the logo taps and the rate-app row, so a change to either handler
     * shifts when the other fires.
     */
    private var developerMode by preferences.intProperty("developer_mode", 1)

    override fun getLayoutRes() = R.layout.activity_more

    private val router: ScreenIntentFactory by inject()

    /**
     * Built lazily, so the Google client exists only once logOutFromGoogle first touches it.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .build()
        )
    }

    /**
     * parametersOf(this) hands this activity to the Koin factory, which lets the presenter call
     * back into the view interfaces.
     */
    private val adsManager: UserPresenter by inject { parametersOf(this) }

    private val authService: AuthPresenter by inject { parametersOf(this) }

    private val userService: UserAuthorizedPresenter by inject { parametersOf(this) }

    private val viewBinding by viewBinding(ActivityMoreBinding::bind, R.id.more_container)

    /**
     * Created on first access, which is the first privacy-policy tap, with the toolbar tinted to
     * the primary color.
     */
    private val snackbar by lazy {
        MatchTimer(this).apply {
            setToolbarColor(ContextCompat.getColor(this@MoreActivity, ColorIds.primary))
        }
    }

    private fun addToken(builder: StringBuilder) = builder.append(getString(R.string.more_support_token, token))

    private fun addUserId(builder: StringBuilder): StringBuilder {
        // The user-id line is skipped when the stored id is still the empty default.
        if (userId.isNotEmpty()) builder.append(getString(R.string.more_support_user_id, userId))
        return builder
    }

    /**
     * Two line breaks lead the support text, which leaves blank space above the diagnostic block
     * in the email body.
     */
    private fun addEmpty(builder: StringBuilder): StringBuilder {
        builder.append("\n")
        builder.append("\n")
        return builder
    }

    private fun addDeviceId(builder: StringBuilder) = builder.append(getString(R.string.more_support_device_id, deviceId))
    private fun addDeviceModel(builder: StringBuilder) =
        builder.append(getString(R.string.more_support_device, Build.MANUFACTURER, Build.MODEL))

    private fun addAndroidVersion(builder: StringBuilder) =
        builder.append(getString(R.string.more_support_android_version, Build.VERSION.RELEASE))

    private fun addApplicationId(builder: StringBuilder) =
        builder.append(getString(R.string.more_support_app_name, getString(etalon.sports.ru.base.R.string.app_id)))
    private fun addVersionName(builder: StringBuilder) = builder.append(getString(R.string.more_support_app_version, BuildConfig.VERSION_NAME))

    private
    /**
     * The nested calls run innermost first and share one builder. The text is the two breaks, then
     * the token, device id, optional user id, application id, version name, device model and
     * Android version.
     */
    val supportText
        get() = addAndroidVersion(
            addDeviceModel(
                addVersionName(
                    addApplicationId(
                        addUserId(addDeviceId(addToken(addEmpty(StringBuilder())))
                        )
                    )
                )
            )
        ).toString()

    private val supportEmails get() = arrayOf("support@app.example")
    /**
     * Splitting a value with no comma yields one entry, so `languages.size` is 1 and the language
     * row is hidden.
     */
    private val languages get() = "de".split(",")
    private val supportSubject get() = getString(R.string.more_support_subject, getString(etalon.sports.ru.base.R.string.app_name))
    private fun hideAboutInfo() {
        viewBinding.txtAboutInfo.isVisible = false
    }

    private fun showSupportItem() {
        viewBinding.txtContacts.apply {
            isVisible = true
            setOnClickListener {
                startActivity(router.getContactsIntent())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.run {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            txtHelp.setOnClickListener { startActivity(router.getHelpIntent()) }
            txtBookmarks.setOnClickListener { startActivity(router.getBookmarksIntent()) }
            txtClearCache.setOnClickListener { showClearCacheDialog() }
            txtPrivacyPolicy.setOnClickListener {
                snackbar.openUrl("https://app.example/en/privacy/")
                trackEvent(AnalyticsEvent.TO_PRIVACY_POLICY.defaultParams())
                analytics.trackScreen(DeepLinkRoute.LEGAL_PRIVACY.buildDefaultPath(), this@MoreActivity)
            }
            txtRateApp.setOnClickListener {
                // With the default 1, nine logo taps reach 10. The next tap here opens settings
                // and bumps the counter to 11, so the tap after that opens the rating screen
                // again.
                if (developerMode % 10 == 0) {
                    developerMode++
                    restartLauncher.launch(router.getSettingsIntent())
                } else {
                    startActivity(router.getRatingIntent())
                }
            }

            hideAboutInfo()
            showSupportItem()
            // The row is shown only when more than one language exists.
            containerLang.isVisible = languages.size > 1
            // Launched for a result so that a RESULT_OK return can trigger the restart chain in
            // restartLauncher.
            containerLang.setOnClickListener { restartLauncher.launch(router.getMenuIntent()) }
            txtLanguage.text = LanguageNames.displayName(this@MoreActivity, lang)
            txtSupport.setOnClickListener {
                trackEvent(AnalyticsEvent.SUPPORT.defaultParams())
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO).apply {
                            // EXTRA_EMAIL expects an array of addresses. Pairing ACTION_SENDTO
                            // with a "mailto:" data URI narrows the chooser to email apps.
                            putExtra(Intent.EXTRA_EMAIL, supportEmails)
                            putExtra(Intent.EXTRA_SUBJECT, supportSubject)
                            putExtra(Intent.EXTRA_TEXT, supportText)
                            data = Uri.parse("mailto:")
                        }, getString(R.string.more_support_chooser_title)
                    )
                )
            }

            // every fourth long click toggles the ad switch
            txtRateApp.setOnLongClickListener {
                // Starting from the stored default of 1, the third long click brings the counter
                // to 4 and flips the flag.
                disableCountAds++

                if (disableCountAds % 4 == 0) {
                    isAdDisabled = !isAdDisabled
                    makeToast(if (isAdDisabled) "😁" else "😡", Toast.LENGTH_SHORT).show()
                }

                // Returning true consumes the long press, so the row's normal click handler does
                // not also run.
                true
            }

            imgLogo.setOnClickListener {
                // The counter is incremented before the check, unlike the rate-app row, so every
                // tenth logo tap shows the toast and logs the event.
                developerMode++
                if (developerMode % 10 == 0) {
                    makeToast("😁", Toast.LENGTH_SHORT).show()
                    trackEvent(AnalyticsEvent.DEVELOPER_MODE_ACTION.defaultParams())
                }
            }

            // Asks the ads presenter to refresh once the listeners are in place.
            adsManager.updateView()
        }
    }

    override fun onDestroy() {
        userService.dispose()
        authService.dispose()
        // Removes a restart still pending from restartLauncher so it does not fire after this
        // activity is destroyed.
        handler.removeCallbacks(restartRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        trackScreenView()
        userService.reportUserToCrashlytics()
    }

    /**
     * Bound to the main looper, so restartRunnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var restartRunnable = Runnable {
        restartApp()
    }

    private fun killApp() {
        Process.killProcess(Process.myPid())
        System.exit(10)
    }

    private fun clearCache() {
        // Deletes the cache directory and every database the context lists, not only cached files.
        cacheDir.deleteRecursively()
        deleteAllDatabases(this)
    }

    private fun showClearCacheDialog() {
        trackEvent(AnalyticsEvent.CLEAR_CACHE.singleParam("show"))
        // Each outcome of the dialog, whether shown, accepted or cancelled, is logged under the
        // same CLEAR_CACHE event with a different single parameter.
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.more_clear_cache_message))
            .setPositiveButton(getString(R.string.more_clear_cache_accept)) { dialog, _ ->
                clearCache()
                trackEvent(AnalyticsEvent.CLEAR_CACHE.singleParam("accept"))
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.more_clear_cache_cancel)) { dialog, _ ->
                trackEvent(AnalyticsEvent.CLEAR_CACHE.singleParam("cancel"))
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val restartLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                clearDatabase(this, "news")
                // Databases whose names contain "news" are dropped, then the restart runs 300 ms
                // later on the main thread.
                handler.postDelayed(restartRunnable, 300L)
            }
        }

    private fun restartApp() {
        // If the package has no launch intent, nothing is restarted.
        packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
            restartTask(
                this,
                intent
            )
        }
    }

    private fun restartTask(activity: Activity, intent: Intent) {
        with(intent) {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
            // The launcher action and category are added only when the intent names a component,
            // making it start like a fresh launcher tap.
            if (component != null) {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }
        // Finishes this activity and starts the new task before the process is killed. Without the
        // kill, the old process and its in-memory state would remain.
        activity.finish()
        activity.startActivity(intent)
        killApp()
    }

    private fun deleteAllDatabases(context: Context) {
        context.databaseList().forEach(context::deleteDatabase)
    }

    private fun clearDatabase(
        context: Context,
        substring: String
    ) {
        // Only databases whose name contains the substring are removed; with "news", a name such
        // as "news_cache" matches.
        context.databaseList().filter { it.contains(substring) }.forEach(context::deleteDatabase)
    }

    private fun logOutFromFacebook(): Boolean {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A null or expired token counts as logged out, so logOut is called only for an active
        // Facebook session.
        val isLoggedIn = accessToken != null && !accessToken.isExpired

        if (isLoggedIn) {
            LoginManager.getInstance().logOut()
        }

        return true
    }

    private fun logOutFromGoogle(): Boolean {
        val googleAccount = GoogleSignIn.getLastSignedInAccount(this)

        if (googleAccount != null) {
            googleSignInClient.signOut()
        }

        return true
    }

    override fun showNetworkError() = makeToast(getString(etalon.sports.ru.base.R.string.error_network), Toast.LENGTH_SHORT).show()

    override fun getAnalyticsParams() = DeepLinkRoute.SETTINGS.buildDefaultPath()

    override fun trackEvent(event: Map<String, Any>) = analytics.trackEvent(event, getAnalyticsParams())

    override fun showGuest() {
        // Guests get no logout row and no divider above it.
        viewBinding.txtLogout.isVisible = false
        viewBinding.dividerTop.isVisible = false
    }

    override fun showUser() {
        // For signed-in users the logout row calls the auth presenter, whose result arrives in
        // onLogOut.
        viewBinding.txtLogout.setOnClickListener {
            authService.logOut()
        }
    }

    override fun showUser(userAuthorizedModel: UserAuthorizedModel?) {
        viewBinding.apply {
            // A null model hides the edit row and its divider; otherwise the avatar loads as a
            // circle with the placeholder icon.
            userAuthorizedModel?.let {
                imgAvatarSettings.loadCircleImageWithPlaceholder(it.avatarUrl, UserIconIds.avatarId)
            } ?: kotlin.run {
                itemUserEdit.isVisible = false
                dividerBottomAvatar.isVisible = false
            }
        }
    }

    /**
     * Koin modules that supply the presenters injected above.
     */
    override fun getStartupTasks() =
        listOf(
            userModule,
            authModule,
            getModule(),
            coreModule,
            storageModule,
        )

    override fun onLogOut() {
        trackEvent(AnalyticsEvent.SIGN_OUT.defaultParams())

        GlobalScope.launch(Dispatchers.Main) {
            // Google sign-out runs first, then Facebook sign-out, each on the IO dispatcher. Both
            // helpers return true on every path, so the screen closes once both finish.
            val isLogOutFromGoogle = withContext(Dispatchers.IO) { logOutFromGoogle() }
            val isLogOutFromFacebook = withContext(Dispatchers.IO) { logOutFromFacebook() }

            if (isLogOutFromFacebook && isLogOutFromGoogle) {
                onBackPressed()
            }
        }
    }

    companion object
}
