/*
 * Binds a layout whose root is a lone TextView, so titleText and getRoot return that same object
 * and no child is looked up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {

    public final TextView titleText;

    private final TextView root;

    private TitleTextBinding(TextView root) {
        this.root = root;
        this.titleText = root;
    }

    public static TitleTextBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other view type throws ClassCastException at this cast.
        return new TitleTextBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
