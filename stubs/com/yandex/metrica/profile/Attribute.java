// Stand-in for Yandex AppMetrica's profile attributes (not served).
package com.yandex.metrica.profile;

public class Attribute {
    private Attribute() {}

    public static StringAttribute customString(String key) {
        return new StringAttribute();
    }

    public static class StringAttribute {
        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate();
        }
    }
}
