// Stand-in for the Facebook SDK's callback manager (sign-in service, not rebuilt): holds the login
// callback registered on it.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    private FacebookCallback<?> callback;

    private CallbackManager() {}

    public <T> void setCallback(FacebookCallback<T> callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public <T> FacebookCallback<T> getCallback() {
        return (FacebookCallback<T>) callback;
    }

    /** Results are handed on at once by the stand-in LoginManager, so no activity result is ours. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
