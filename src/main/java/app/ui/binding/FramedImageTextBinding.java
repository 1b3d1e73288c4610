/*
 * Binds a frame layout holding an image and a text: bind looks each up by id, fails with
 * NullPointerException naming the first missing id, then casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramedImageTextBinding implements ViewBinding {

    public final ImageView imageView;
    public final TextView textView;

    private final FrameLayout root;

    private FramedImageTextBinding(
            FrameLayout root,
            ImageView imageView,
            TextView textView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is image then title; textView is filled from ViewIds.title.
     */
    public static FramedImageTextBinding bind(View rootView) {
        int id;

        id = ViewIds.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // The root is cast only after both children are found, so a missing child is reported
        // ahead of a wrong root type.
        return new FramedImageTextBinding((FrameLayout) rootView, imageView, textView);
    }
}
