// Stand-in for the Facebook SDK's access token (sign-in service, not rebuilt): a token made on this
// device; the stand-in backend decides whom it signs in.
package com.facebook;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return false;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
