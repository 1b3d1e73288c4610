// Stand-in for Google Play services auth's GoogleAuthUtil (sign-in service, not rebuilt): the token
// of an account signed in through the stand-in GoogleSignIn; the stand-in backend decides whom it signs in.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {}

    public static String getToken(Context context, Account account, String scope) throws IOException {
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || signedIn == null || !account.equals(signedIn.getAccount())) {
            throw new IOException("Account is not signed in: " + account);
        }
        return signedIn.getIdToken();
    }
}
