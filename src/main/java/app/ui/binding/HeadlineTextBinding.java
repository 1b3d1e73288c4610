/*
 * Binds a layout whose root is one TextView, so headlineText and getRoot refer to that same object
 * and no id lookup takes place.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class HeadlineTextBinding implements ViewBinding {

    public final TextView headlineText;

    private final TextView root;

    private HeadlineTextBinding(TextView root) {
        this.root = root;
        this.headlineText = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static HeadlineTextBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Any root that is not a TextView makes this cast throw ClassCastException.
        return new HeadlineTextBinding((TextView) rootView);
    }
}
