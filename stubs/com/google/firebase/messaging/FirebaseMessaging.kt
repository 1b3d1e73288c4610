// Stand-in for Firebase Cloud Messaging (not served): the push token is a local id; no pushes arrive.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var localToken: String? = null

    val token: Task<String>
        get() = synchronized(this) {
            Tasks.forResult(localToken ?: UUID.randomUUID().toString().also { localToken = it })
        }

    fun deleteToken(): Task<Void?> = synchronized(this) {
        localToken = null
        Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
