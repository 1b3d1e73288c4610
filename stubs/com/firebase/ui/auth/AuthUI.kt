// Stand-in for FirebaseUI Auth (sign-in service, not rebuilt; it needs Firebase Auth, which is not
// served): the sign-in screen's intent with the chosen providers.
package com.firebase.ui.auth

import android.content.Intent
import com.google.firebase.auth.ActionCodeSettings

class AuthUI private constructor() {
    fun createSignInIntentBuilder() = SignInIntentBuilder()

    class SignInIntentBuilder internal constructor() {
        private var providers: List<IdpConfig> = emptyList()
        private var theme = 0
        private var emailLink: String? = null

        fun setAvailableProviders(providers: List<IdpConfig>) = apply { this.providers = providers }

        fun setTheme(theme: Int) = apply { this.theme = theme }

        fun setEmailLink(link: String) = apply { emailLink = link }

        // The intent carries only an action and extras, while FirebaseUI's builder returns one
        // that opens its own sign-in activity.
        fun build(): Intent = Intent(ACTION_SIGN_IN)
            .putExtra(EXTRA_PROVIDERS, providers.map { it.providerId }.toTypedArray())
            .putExtra(EXTRA_THEME, theme)
            .putExtra(EXTRA_EMAIL_LINK, emailLink)
    }

    class IdpConfig private constructor(val providerId: String, val actionCodeSettings: ActionCodeSettings?) {
        class PhoneBuilder {
            fun build() = IdpConfig("phone", null)
        }

        class EmailBuilder {
            private var emailLink = false
            private var settings: ActionCodeSettings? = null

            fun enableEmailLinkSignIn() = apply { emailLink = true }

            fun setActionCodeSettings(settings: ActionCodeSettings) = apply { this.settings = settings }

            fun build() = IdpConfig(if (emailLink) "emailLink" else "password", settings)
        }
    }

    companion object {
        private const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        private const val EXTRA_PROVIDERS = "providers"
        private const val EXTRA_THEME = "theme"
        private const val EXTRA_EMAIL_LINK = "email_link"
        private val shared by lazy { AuthUI() }

        @JvmStatic
        fun getInstance(): AuthUI = shared

        /** An email sign-in link carries the sign-in mode and a one-time code in its query. */
        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean {
            val link = intent.data ?: return false
            // Reads the query itself, while FirebaseUI asks Firebase Auth whether the link signs
            // in.
            return link.isHierarchical && link.getQueryParameter("mode") == "signIn" &&
                !link.getQueryParameter("oobCode").isNullOrEmpty()
        }
    }
}
