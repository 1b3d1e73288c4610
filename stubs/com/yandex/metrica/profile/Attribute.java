// Stand-in for AppMetrica's profile Attribute: custom string attributes only.
package com.yandex.metrica.profile;

public final class Attribute {
    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static final class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
