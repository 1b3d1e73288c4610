// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}
}
