// Stand-in for Twitter Kit's Tweet model (not served): a tweet's id and text.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final long id;
    public final String text;

    public Tweet(long id, String text) {
        this.id = id;
        this.text = text;
    }
}
