/*
 * Binds a layout whose root is a lone TextView, so bodyText and getRoot return that same object
 * and no child is looked up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class BodyTextBinding implements ViewBinding {

    public final TextView bodyText;

    private final TextView root;

    private BodyTextBinding(TextView root) {
        this.root = root;
        this.bodyText = root;
    }

    public static BodyTextBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other view type throws ClassCastException here.
        return new BodyTextBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
