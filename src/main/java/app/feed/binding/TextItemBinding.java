/*
 * Wraps a lone TextView with no child lookups. bind rejects a null view and stores the cast view
 * as both the root and text.
 */
package app.feed.binding;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    private TextItemBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static TextItemBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(view, "rootView");
        TextView root = (TextView) view;
        // Both fields receive the same TextView, so text and getRoot are interchangeable.
        return new TextItemBinding(root, root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
