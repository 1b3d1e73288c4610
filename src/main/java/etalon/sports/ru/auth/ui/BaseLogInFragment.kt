/*
 * Sign-in base for fragments that drives four providers and hands each result to the injected
 * AuthPresenter. Phone and email-link sign-in go through FirebaseUI activities, Google through its
 * own sign-in intent plus a blocking OAuth token fetch, and Facebook through LoginManager with a
 * CallbackManager fed from onActivityResult. Each outcome ends in one of three ways: a presenter
 * sign-in call, a SIGN_CANCEL analytics event, or reportError, which also tracks SIGN_FAIL. Email
 * links are picked up both from the activity's launch intent in onViewCreated and from later
 * intents passed to dispatchIntent.
 */
package etalon.sports.ru.auth.ui

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.firebase.auth.ActionCodeSettings

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.auth.AuthPresenter
import etalon.sports.ru.auth.SignInType as FirebaseAuthType
import etalon.sports.ru.auth.R
import etalon.sports.ru.auth.exception.GoogleOtherException
import etalon.sports.ru.auth.exception.GoogleTokenException
import etalon.sports.ru.auth.module.authModule
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.module.userModule

import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public abstract class BaseLogInFragment : BaseFragment() {
    /**
     * Receives Facebook login results only because onActivityResult forwards every result to it.
     */
    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Lazy because requireContext throws before the fragment is attached, so the first access must
     * come after attachment.
     */
    private val googleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .build()
        GoogleSignIn.getClient(requireContext(), gso)
    }

    /**
     * The fragment itself is passed as the injection parameter.
     */
    private val authViewModel: AuthPresenter by inject { parametersOf(this) }

    /**
     * Launchers are created in property initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val phoneSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val response = IdpResponse.fromResultIntent(result.data)
            firebaseSignIn(FirebaseAuthType.PHONE, response, result.resultCode)
        }

    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        googleSignIn(Auth.GoogleSignInApi.getSignInResultFromIntent(result.data))
    }

    /**
     * Clearing the link first means a later onViewCreated sees no link data in the activity intent
     * and does not start the same email-link flow again.
     */
    private val emailLinkSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            clearFirebaseAuthLink()
            val response = IdpResponse.fromResultIntent(result.data)
            firebaseSignIn(FirebaseAuthType.EMAIL_LINK, response, result.resultCode)
        }

    private val phoneProvider: AuthUI.IdpConfig by lazy {
        AuthUI.IdpConfig.PhoneBuilder().build()
    }

    private val emailLinkProvider by lazy {
        val actionCodeSettings = ActionCodeSettings.newBuilder()
            .setUrl("https://sports.example")
            .setHandleCodeInApp(true)
            .setAndroidPackageName("com.example.sportsapp", true, null)
            .build()

        AuthUI.IdpConfig.EmailBuilder().enableEmailLinkSignIn().setActionCodeSettings(
            actionCodeSettings
        ).build()
    }

    /**
     * Koin modules the fragment needs: the core, storage, auth and user modules.
     */
    override fun getStartupTasks(): List<Module> =
        listOf(coreModule, storageModule, authModule, userModule)

    /**
     * Branch order matters. Any RESULT_OK signs in regardless of response, a null response counts
     * as a user cancel, and otherwise only a non-null error is reported. Anything else is silently
     * ignored.
     */
    private fun firebaseSignIn(authType: FirebaseAuthType, response: IdpResponse?, resultCode: Int) {
        when {
            resultCode == Activity.RESULT_OK -> authViewModel.signIn(authType)
            response == null -> trackEvent(AnalyticsEvent.SIGN_CANCEL.defaultParams())
            response.error != null -> response.error?.let { reportError(it) }
        }
    }

    private fun clearFirebaseAuthLink() {
        activity?.intent?.setData(null)
    }

    fun launchPhoneSignIn() {
        phoneSignInLauncher.launch(
            AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(listOf(
                phoneProvider)).build())
    }

    fun launchEmailLinkSignIn() {
        val signInIntent =
            AuthUI.getInstance().createSignInIntentBuilder().setTheme(R.style.AppTheme)
                .setAvailableProviders(listOf(emailLinkProvider)).build()
        emailLinkSignInLauncher.launch(signInIntent)
    }

    fun launchFacebookSignIn() {
        // The result comes back through the legacy onActivityResult path into callbackManager, not
        // through a launcher.
        LoginManager.getInstance().logInWithReadPermissions(this,
            listOf("public_profile", "email"))
    }

    fun launchGoogleSignIn() {
        googleSignInLauncher.launch(googleSignInClient.signInIntent)
    }

    private fun googleSignIn(signInResult: GoogleSignInResult?) {
        signInResult?.also {
            if (it.isSuccess) {
                // The token fetch blocks, so it runs off the main thread, and the presenter call
                // is then made from that IO coroutine as well.
                GlobalScope.launch(Dispatchers.IO) {
                    val token = withContext(Dispatchers.IO) {
                        getGoogleToken(it.signInAccount?.account)
                    }
                    // A null token is turned into a GoogleTokenException report instead of a
                    // sign-in.
                    if (token != null) {
                        authViewModel.signInWithGoogleToken(token)
                    } else {
                        reportError(GoogleTokenException())
                    }
                }
            } else {
                // A status code equal to CANCEL_CODE only tracks SIGN_CANCEL; every other failure
                // is reported and shown as a toast.
                if (isSignInCancelled(it)) trackEvent(AnalyticsEvent.SIGN_CANCEL.defaultParams())
                else handleGoogleError(it)
            }
        }
    }

    /**
     * GoogleAuthUtil.getToken blocks and must not run on the main thread. PARAMS asks for an
     * OAuth2 token with the profile and email scopes.
     */
    private fun getGoogleToken(account: Account?) =
        GoogleAuthUtil.getToken(context, account, PARAMS)

    private fun isSignInCancelled(result: GoogleSignInResult) =
        result.status.statusCode == CANCEL_CODE

    /**
     * Registered in onViewCreated, so Facebook results arriving before the view exists reach no
     * callback.
     */
    private fun registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    authViewModel.signInWithFacebookToken(loginResult.accessToken.token)
                }

                override fun onCancel() {
                    trackEvent(AnalyticsEvent.SIGN_CANCEL.defaultParams())
                }

                override fun onError(exception: FacebookException) {
                    reportError(exception)
                }
            })
    }

    /**
     * A null statusMessage becomes an empty string, so the toast then shows only the numeric
     * status code.
     */
    private fun handleGoogleError(result: GoogleSignInResult) {
        reportError(GoogleOtherException(result.status.toString()))
        showToast(result.status.statusMessage.orEmpty(),
            result.status.statusCode.toString())
    }

    /**
     * Every failure path passes through here, which both sends the throwable to error reporting
     * and puts its full stack trace into the SIGN_FAIL event.
     */
    private fun reportError(exception: Throwable) {
        exception.reportError()
        trackEvent(AnalyticsEvent.SIGN_FAIL.singleParam(Log.getStackTraceString(exception)))
    }

    private fun showToast(message: String, code: String) {
        // Shows nothing when the fragment has no context. For example, message "Network error"
        // with code "7" displays "Network error 7".
        context?.makeToast("$message $code", Toast.LENGTH_SHORT)?.show()
    }

    /**
     * Returns true only when FirebaseUI recognises the intent as an email sign-in link and the
     * email-link flow is launched with that link. Null or unrelated intents return false.
     */
    private fun handleEmailLinkIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        if (AuthUI.canHandleIntent(intent)) {
            val link = intent.data.toString()
            val signInIntent =
                AuthUI.getInstance().createSignInIntentBuilder().setTheme(R.style.AppTheme)
                    .setEmailLink(link).setAvailableProviders(listOf(emailLinkProvider)).build()
            emailLinkSignInLauncher.launch(signInIntent)
            return true
        }
        return false
    }

    override fun dispatchIntent(intent: Intent?) {
        super.dispatchIntent(intent)
        // Handles links carried by intents that arrive after the fragment is already showing, in
        // addition to the launch intent.
        handleEmailLinkIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must run for every result so that LoginManager can deliver Facebook outcomes to the
        // registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        // Disposed before super.onDetach, so the presenter must not be used after detachment.
        authViewModel.dispose()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerFacebookCallback()

        // Handle an email sign-in link delivered with the activity's intent
        val intent = activity?.intent
        // When a link from the launch intent starts the email-link flow, the presenter is logged
        // out at the same time.
        if (handleEmailLinkIntent(intent)) authViewModel.logOut()
    }

    companion object {
        private const val CANCEL_CODE = 12501
        private const val PARAMS = "oauth2:profile email"
    }
}
