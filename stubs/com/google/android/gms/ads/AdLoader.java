// Stand-in for Google Mobile Ads' AdLoader (play-services-ads is not served): every load fails at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /** There is no ad service: the listener hears at once that no ad came. */
    public void loadAd(AdManagerAdRequest request) {
        // Fails inside this call without making a request, while the SDK loads in the background
        // and calls the listener later.
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError(3, "No ad service in this build"));
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        /**
         * Drops the listener, so no ad ever reaches it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder forCustomFormatAd(String formatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener onLoaded,
                NativeCustomFormatAd.OnCustomClickListener onClick) {
            return this;
        }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener onLoaded, AdSize... sizes) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
