/*
 * Presents a sign-in screen with four providers and reports the outcome back to its host. Each
 * button logs a "try" event and starts the matching flow from the base fragment. That flow later
 * calls one of the AuthView success or error methods, and on success the screen logs a provider
 * event and closes. The is_fast_login argument picks the toolbar style and also how closing works:
 * back navigation when true, the parent AuthListener otherwise. Every event carries the LOG_IN
 * route as its screen parameters.
 */
package etalon.sports.ru.auth.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import browser.MatchTimer as ProtectedAlertDialog
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.auth.AuthListener
import etalon.sports.ru.auth.AuthView
import app.binding.ScreenBinding as FragmentMultiLogInBinding
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.extension.linkifyWithClickListener
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.user.UserLabelIds
import etalon.sports.ru.user.UserLayoutIds
import etalon.sports.ru.user.UserStringIds
import org.koin.android.ext.android.inject
import resources.ColorIds

class MultiLogInFragment : BaseLogInFragment(), AuthView {

    private val viewBinding: FragmentMultiLogInBinding by viewBinding<Fragment, FragmentMultiLogInBinding> { fragment: Fragment ->
        FragmentMultiLogInBinding.bind(fragment.requireView())
    }

    /**
     * Created on first use in onResume. Its toolbar tint is read from the context, so it needs an
     * attached fragment.
     */
    private val progressDialog by lazy {
        ProtectedAlertDialog(requireActivity()).apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), ColorIds.dialogColor))
        }
    }

    /**
     * Stays null when the parent fragment does not implement AuthListener. In that case a non-fast
     * close does nothing.
     */
    private var parentListener: AuthListener? = null

    private val viewModel: ScreenIntentFactory by inject()

    // Set when a sign-in flow is launched, so coming back from it is not tracked as a new screen view.
    private var actionStarted = false

    /**
     * Missing arguments or a missing key both count as false. Only newInstance sets this value.
     */
    private val isFastLogin: Boolean
        get() = arguments?.getBoolean("is_fast_login") ?: false

    override fun getLayoutRes(): Int {
        return AuthFormIds.submitButtonId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = parentFragment as? AuthListener
    }

    override fun onPause() {
        super.onPause()
        // Paired with bind in onResume, so the dialog is bound only between resume and pause.
        progressDialog.unbind()
    }

    /**
     * Tracks a screen view on every resume except the first one after a sign-in flow was launched,
     * then clears the flag. Example: tap phone, return, and no view is logged; pause and resume
     * again, and one is.
     */
    override fun onResume() {
        super.onResume()
        progressDialog.bind()
        if (!actionStarted) {
            trackScreenView()
        }
        actionStarted = false
    }

    override fun showError2(message: String?) {
        // A null message becomes an empty string for both the toast and the failure event.
        context?.makeToast(message ?: "", 0)?.show()
        trackEvent(AnalyticsEvent.SIGN_FAIL.singleParam(message ?: ""))
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    /**
     * Each success callback below logs its provider's success event, then leaves through
     * closeScreen.
     */
    override fun onAuthSuccess() {
        trackEvent(AnalyticsEvent.SIGN_FB.singleParam("success"))
        closeScreen()
    }

    override fun onAuthorizedByToken() {
        trackEvent(AnalyticsEvent.SIGN_GOOGLE.singleParam("success"))
        closeScreen()
    }

    override fun showPhoneCodeSent() {
        trackEvent(AnalyticsEvent.SIGN_PHONE.singleParam("success"))
        closeScreen()
    }

    override fun showEmailLinkSent() {
        trackEvent(AnalyticsEvent.SIGN_EMAIL_LINK.singleParam("success"))
        closeScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            commentCountView.setOnClickListener(::onFacebookTryClick)
            likeCountView.setOnClickListener(::onGoogleTryClick)
            shareCountView.setOnClickListener(::onPhoneTryClick)
            dateView.setOnClickListener(::onEmailLinkTryClick)
            toolbar.run {
                title = getString(UserStringIds.titleStringId)
                // Fast login shows a navigation icon that goes back. Otherwise the toolbar gets a
                // menu whose search item is handled in onMenuItemClick.
                if (isFastLogin) {
                    setNavigationIcon(AuthLogoIds.logoId)
                    setNavigationOnClickListener(::onBackClick)
                } else {
                    inflateMenu(UserLayoutIds.headerLayoutId)
                    setOnMenuItemClickListener(::onMenuItemClick)
                }
            }
            titleView.text = getString(AuthMessageIds.errorTextId)
            subtitleView.text = getString(AuthMessageIds.infoTextId)
            // The terms and privacy links are tracked both as an event and as a screen route.
            // Every link, tracked or not, is then opened through the dialog.
            authorView.linkifyWithClickListener(linkTextColor = ColorIds.linkColor) {
                when(it) {
                    "https://news.example/en/terms/" -> {
                        trackEvent(AnalyticsEvent.TO_TERMS_OF_USE.defaultParams())
                        logEvent(DeepLinkRoute.LEGAL_TERMS.buildDefaultPath())
                    }
                    "https://news.example/en/privacy/" -> {
                        trackEvent(AnalyticsEvent.TO_PRIVACY_POLICY.defaultParams())
                        logEvent(DeepLinkRoute.LEGAL_PRIVACY.buildDefaultPath())
                    }
                }
                progressDialog.openUrl(it)
            }
        }
    }

    /**
     * trackEvent attaches these to every event, so all events from this screen share the LOG_IN
     * route parameters.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.LOG_IN.buildDefaultPath()
    }

    /**
     * Fast login ends by pressing back on the host activity. Otherwise the parent listener
     * decides, and nothing happens if there is none.
     */
    private fun closeScreen() {
        if (isFastLogin) {
            activity?.onBackPressed()
        } else {
            parentListener?.onAuthFinished()
        }
    }

    /**
     * The four try handlers share one shape: log a try event, launch the flow, then set
     * actionStarted so that returning from the flow does not log a screen view.
     */
    private fun onFacebookTryClick(ignoreBecauseUnused: View) {
        trackEvent(AnalyticsEvent.SIGN_FB.singleParam("try"))
        launchFacebookSignIn()
        actionStarted = true
    }

    private fun onGoogleTryClick(ignoreBecauseUnused: View) {
        trackEvent(AnalyticsEvent.SIGN_GOOGLE.singleParam("try"))
        launchGoogleSignIn()
        actionStarted = true
    }

    private fun onPhoneTryClick(ignoreBecauseUnused: View) {
        trackEvent(AnalyticsEvent.SIGN_PHONE.singleParam("try"))
        launchPhoneSignIn()
        actionStarted = true
    }

    private fun onEmailLinkTryClick(ignoreBecauseUnused: View) {
        trackEvent(AnalyticsEvent.SIGN_EMAIL_LINK.singleParam("try"))
        launchEmailLinkSignIn()
        actionStarted = true
    }

    private fun onBackClick(ignoreBecauseUnused: View) {
        activity?.onBackPressed()
    }

    /**
     * Only the search item is handled here, by starting the intent built by the injected factory.
     * Other items fall through to the default options handling.
     */
    private fun onMenuItemClick(menu: MenuItem): Boolean {
        return if (menu.itemId == UserLabelIds.hintId) {
            startActivity(viewModel.getSearchIntent())
            true
        } else {
            super.onOptionsItemSelected(menu)
        }
    }

    /**
     * Reports the params as a screen view tied to the host activity. It is used only for the legal
     * links.
     */
    private fun logEvent(params: Map<String, Any>) {
        analytics.trackScreen(params, activity)
    }

    companion object {
        /**
         * Stores the flag under the same key that isFastLogin reads.
         */
        fun newInstance(isFastLogin: Boolean) = MultiLogInFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_fast_login", isFastLogin)
            }
        }
    }
}
