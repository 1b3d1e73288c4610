// Stand-in for the Facebook SDK (sign-in service, not rebuilt): keeps the app id the app sets.
package com.facebook;

public final class FacebookSdk {
    private static volatile String applicationId;

    private FacebookSdk() {}

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
