// Stand-in for Twitter Kit's statuses service (not served): the Twitter API cannot be reached from
// this build, so every request fails at once and the app shows no tweet.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public class StatusesService {
    public Call<Tweet> show(Long id, Boolean trimUser, Boolean includeMyRetweet, Boolean includeEntities) {
        return callback -> callback.failure(new TwitterException("Twitter API not available: tweet " + id));
    }

    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }
}
