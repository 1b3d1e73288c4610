// Stand-in for Google Play services auth's GoogleSignIn (sign-in service, not rebuilt): remembers
// the account signed in last.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    static void setLastSignedInAccount(GoogleSignInAccount account) {
        lastSignedIn = account;
    }
}
