// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib): reports are logged, not sent.
package com.yandex.metrica;

import android.app.Application;
import android.util.Log;
import com.yandex.metrica.profile.UserProfile;

public final class YandexMetrica {
    public static void enableActivityAutoTracking(Application application) {}

    public static void setUserProfileID(String id) {}

    public static void reportUserProfile(UserProfile profile) {}

    public static void reportEvent(String name, String json) {
        Log.d("YandexMetrica", name + " " + json);
    }
}
