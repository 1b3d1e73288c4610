/*
 * Binds a layout whose root is a single TextView, so captionText and getRoot hand back that same
 * object and nothing is searched by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class CaptionTextBinding implements ViewBinding {

    public final TextView captionText;

    private final TextView root;

    private CaptionTextBinding(TextView root) {
        this.root = root;
        this.captionText = root;
    }

    public static CaptionTextBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // If the root is any other view type, this cast throws ClassCastException.
        return new CaptionTextBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
