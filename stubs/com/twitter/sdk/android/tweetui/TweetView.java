// Stand-in for Twitter Kit's TweetView (not served): shows the tweet's text plainly.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends TextView {
    public TweetView(Context context) {
        super(context);
    }

    public TweetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTweet(Tweet tweet) {
        setText(tweet == null ? null : tweet.text);
    }
}
