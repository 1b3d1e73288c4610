// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads is not served): a real, empty
// ViewGroup whose every load fails at once.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;
    private AdManagerAdRequest lastRequest;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes.clone();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** There is no ad service: the listener hears at once that no ad came, and the view stays empty. */
    public void loadAd(AdManagerAdRequest request) {
        lastRequest = request;
        if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No ad service in this build"));
    }

    /** Not in the real API: the request of the last load, for the tests. */
    public AdManagerAdRequest getLastRequest() {
        return lastRequest;
    }

    public void resume() {}

    public void pause() {}

    public void destroy() {
        removeAllViews();
    }
}
