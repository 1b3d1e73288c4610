// Stand-in for Twitter Kit's entry point (not served): hands out the API client.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.StatusesService;

/**
 * Unlike Twitter Kit, works without Twitter.initialize; one shared API client.
 */
public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();
    private final TwitterApiClient apiClient = new TwitterApiClient();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }

    public static class TwitterApiClient {
        private final StatusesService statusesService = new StatusesService();

        public StatusesService getStatusesService() {
            return statusesService;
        }
    }
}
