// Stand-in for Firebase Auth's email-link settings (sign-in service, not rebuilt).
package com.google.firebase.auth

/**
 * Keeps url, in-app flag and package; unlike Firebase Auth, installIfNotAvailable and
 * minimumVersion are dropped.
 */
class ActionCodeSettings private constructor(val url: String?, val canHandleCodeInApp: Boolean, val androidPackageName: String?) {
    class Builder internal constructor() {
        private var url: String? = null
        private var handleCodeInApp = false
        private var packageName: String? = null

        fun setUrl(url: String) = apply { this.url = url }

        fun setHandleCodeInApp(status: Boolean) = apply { handleCodeInApp = status }

        fun setAndroidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?) =
            apply { this.packageName = packageName }

        fun build() = ActionCodeSettings(url, handleCodeInApp, packageName)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
