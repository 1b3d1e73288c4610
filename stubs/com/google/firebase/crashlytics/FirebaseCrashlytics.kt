// Stand-in for Firebase Crashlytics (not served): crash reporting that records nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {}

    fun recordException(throwable: Throwable) {}

    fun setUserId(id: String) {}

    fun setCustomKey(key: String, value: String) {}

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
