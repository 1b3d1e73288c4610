/*
 * Binds a layout whose root is a single TextView, so labelText and getRoot return that same object
 * and nothing is searched by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LabelTextBinding implements ViewBinding {

    public final TextView labelText;

    private final TextView root;

    private LabelTextBinding(TextView root) {
        this.root = root;
        this.labelText = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static LabelTextBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // If the root is not a TextView, this cast throws ClassCastException.
        return new LabelTextBinding((TextView) rootView);
    }
}
