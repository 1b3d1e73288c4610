// Stand-in for Yandex AppMetrica's user profile (not served): the attributes set on it.
package com.yandex.metrica.profile;

public class UserProfile {
    private UserProfile() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder apply(UserProfileUpdate update) {
            return this;
        }

        public UserProfile build() {
            return new UserProfile();
        }
    }
}
