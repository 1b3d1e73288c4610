// Stand-in for Yandex AppMetrica's profile update (not served).
package com.yandex.metrica.profile;

public class UserProfileUpdate {
    UserProfileUpdate() {}
}
