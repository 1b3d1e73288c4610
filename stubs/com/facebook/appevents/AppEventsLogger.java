// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.android:facebook-core): nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import com.facebook.GraphResponse;

public class AppEventsLogger {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private static String userId;

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static void updateUserProperties(Bundle properties, Callback callback) {
        // Answers at once with an error and sends nothing, unlike the SDK, which sends the
        // properties to Facebook.
        callback.onCompleted(new GraphResponse("not sent: no Facebook service"));
    }

    public void logEvent(String name, Bundle parameters) {
        Log.d("AppEventsLogger", name + " " + parameters + " user " + userId);
    }
}
