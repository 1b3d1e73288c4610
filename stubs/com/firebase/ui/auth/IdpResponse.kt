// Stand-in for FirebaseUI Auth's sign-in response (sign-in service, not rebuilt): the error the
// sign-in screen sent back, if any.
package com.firebase.ui.auth

import android.content.Intent

class IdpResponse private constructor(val error: Exception?) {
    companion object {
        private const val EXTRA_ERROR = "error"

        /** No result intent means the user left the screen; one with an error message is a failed sign-in. */
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? {
            resultIntent ?: return null
            return IdpResponse(resultIntent.getStringExtra(EXTRA_ERROR)?.let { Exception(it) })
        }
    }
}
