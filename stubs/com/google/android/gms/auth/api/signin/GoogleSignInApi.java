// Stand-in for Google Play services auth's GoogleSignInApi (sign-in service, not rebuilt): reads the
// result of the sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.account";
    static final int SIGN_IN_CANCELLED = 12501;

    /** A result intent that names an account signs that account in; one without is a cancelled sign-in. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) return null;
        String name = data.getStringExtra(EXTRA_ACCOUNT);
        if (name == null || name.isEmpty()) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(name);
        GoogleSignIn.setLastSignedInAccount(account);
        return new GoogleSignInResult(account, new Status(0));
    }
}
