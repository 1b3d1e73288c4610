// Stand-in for AppMetrica's UserProfileUpdate: one attribute and its value.
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    public final String key;
    public final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
