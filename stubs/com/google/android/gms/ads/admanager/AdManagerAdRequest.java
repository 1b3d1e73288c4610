// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads is not served): nothing is sent;
// it keeps the content URL, as the real request does.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    private final String contentUrl;

    private AdManagerAdRequest(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private String contentUrl;

        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public Builder setContentUrl(String url) {
            contentUrl = url;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(contentUrl);
        }
    }
}
