// Stand-in for Firebase Auth (sign-in service, not rebuilt): the user of this device, whose id token
// the stand-in backend turns into a session.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? = FirebaseUser(UUID.randomUUID().toString())

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(val uid: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("firebase-$uid"))
}

class GetTokenResult internal constructor(val token: String?)
