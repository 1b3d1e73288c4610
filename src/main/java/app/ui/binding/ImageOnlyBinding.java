/*
 * Binds a layout whose root is a lone ImageView, so imageView and getRoot return that same object
 * and no child is looked up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {

    public final ImageView imageView;

    private final ImageView root;

    private ImageOnlyBinding(ImageView root) {
        this.root = root;
        this.imageView = root;
    }

    public static ImageOnlyBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other view type throws ClassCastException at this cast.
        return new ImageOnlyBinding((ImageView) rootView);
    }

    @Override
    public ImageView getRoot() {
        return root;
    }
}
