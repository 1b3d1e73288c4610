// Stand-in for the Kochava tracker (not served): an analytics SDK that accepts events and sends nothing.
package com.kochava.base;

import android.content.Context;

public class Tracker {
    private Tracker() {}

    public static void configure(Configuration configuration) {}

    public static void sendEvent(Event event) {}

    public static class Configuration {
        public Configuration(Context context) {}

        public Configuration setAppGuid(String appGuid) {
            return this;
        }

        public Configuration setLogLevel(int level) {
            return this;
        }
    }

    public static class Event {
        public Event(int eventType) {}

        public Event addCustom(String key, String value) {
            return this;
        }

        public Event setAdType(String adType) {
            return this;
        }
    }
}
