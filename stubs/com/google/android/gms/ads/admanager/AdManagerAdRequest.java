// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads is not served): nothing is sent.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    private AdManagerAdRequest() {}

    public static class Builder {
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public Builder setContentUrl(String url) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
