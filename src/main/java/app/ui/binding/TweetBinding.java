/*
 * Binds a layout whose root is itself a TweetView, so tweetView and getRoot return that same
 * object and no child is searched for by id.
 */
package app.ui.binding;

import android.view.View;

import com.twitter.sdk.android.tweetui.TweetView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TweetBinding implements ViewBinding {

    public final TweetView tweetView;

    private final TweetView root;

    private TweetBinding(TweetView root) {
        this.root = root;
        this.tweetView = root;
    }

    public static TweetBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // If the root is any other view type, this cast throws ClassCastException.
        return new TweetBinding((TweetView) rootView);
    }

    @Override
    public TweetView getRoot() {
        return root;
    }
}
