// Stand-in for the Vungle SDK (not served): an ad SDK whose start fails at once; it serves no ads.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

public class Vungle {
    private Vungle() {}

    public static void init(String appId, Context context, InitCallback callback) {
        callback.onError(new VungleException("No ad service in this build"));
    }
}
