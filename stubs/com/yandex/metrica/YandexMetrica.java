// Stand-in for Yandex AppMetrica (not served): an analytics SDK that accepts events and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.profile.UserProfile;

public class YandexMetrica {
    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig config) {}

    public static void enableActivityAutoTracking(Application application) {}

    public static void setUserProfileID(String profileId) {}

    public static void reportUserProfile(UserProfile profile) {}

    public static void reportEvent(String eventName, String jsonValue) {}
}
