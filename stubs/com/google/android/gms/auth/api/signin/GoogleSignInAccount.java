// Stand-in for Google Play services auth's GoogleSignInAccount (sign-in service, not rebuilt): an
// account named on the sign-in screen, with a token made on this device.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.util.UUID;

public class GoogleSignInAccount {
    private final Account account;
    private final String idToken = "google-" + UUID.randomUUID();

    GoogleSignInAccount(String email) {
        account = new Account(email, "com.google");
    }

    public Account getAccount() {
        return account;
    }

    public String getIdToken() {
        return idToken;
    }
}
