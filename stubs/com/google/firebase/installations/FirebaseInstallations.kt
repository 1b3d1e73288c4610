// Stand-in for Firebase Installations (not served): the installation id is a local id kept for the process.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {
    private val localId = UUID.randomUUID().toString()

    val id: Task<String>
        get() = Tasks.forResult(localId)

    companion object {
        private val shared by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
