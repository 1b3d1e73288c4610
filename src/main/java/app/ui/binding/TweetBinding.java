package app.ui.binding;

import android.view.View;

import com.twitter.sdk.android.tweetui.TweetView;

import java.util.Objects;

import w.a_2;

public final class TweetBinding implements a_2 {

    public final TweetView tweetView;

    private final TweetView root;

    private TweetBinding(TweetView root) {
        this.root = root;
        this.tweetView = root;
    }

    /**
     * rootView must be the TweetView itself. Null throws "rootView", and other types throw
     * ClassCastException.
     */
    public static TweetBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new TweetBinding((TweetView) rootView);
    }
}
