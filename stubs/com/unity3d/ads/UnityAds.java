// Stand-in for Unity Ads (not served): an ad SDK that is not started; it serves no ads.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {
    private UnityAds() {}

    public static void initialize(Context context, String gameId) {}
}
