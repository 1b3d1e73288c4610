// Stand-in for the Kochava SDK's Tracker (com.kochava.base:tracker): events are logged, not sent.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public final class Tracker {
    public static final class Configuration {
        public Configuration(Context context) {}

        public Configuration setAppGuid(String guid) {
            return this;
        }

        public Configuration setLogLevel(int level) {
            return this;
        }
    }

    public static final class Event {
        private final StringBuilder text;

        public Event(int type) {
            text = new StringBuilder("event " + type);
        }

        public Event addCustom(String key, String value) {
            text.append(' ').append(key).append('=').append(value);
            return this;
        }

        public Event setAdType(String adType) {
            return addCustom("ad_type", adType);
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }

    public static void configure(Configuration configuration) {}

    public static void sendEvent(Event event) {
        Log.d("Kochava", event.toString());
    }
}
