/*
 * Binds a coordinator layout with a zoomable PhotoView and a Toolbar: bind looks both up by id,
 * fails with NullPointerException on the first missing one, and reuses the cast root as both
 * getRoot and coordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.chrisbanes.photoview.PhotoView;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoToolbarBinding implements ViewBinding {

    /**
     * PhotoView is read from ViewIds.image, so a view of another type under that id throws
     * ClassCastException in bind.
     */
    public final PhotoView photoView;

    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    private final CoordinatorLayout root;

    private PhotoToolbarBinding(
            CoordinatorLayout root,
            PhotoView photoView,
            CoordinatorLayout coordinatorLayout,
            Toolbar toolbar
    ) {
        this.root = root;
        this.photoView = photoView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static PhotoToolbarBinding bind(View rootView) {
        int id;

        id = ViewIds.image;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
        if (photoView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // Cast between the two lookups: a wrong root type is only caught after the photo view is
        // found.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        id = ViewIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // coordinatorLayout is passed twice, as root and as the public field.
        return new PhotoToolbarBinding(coordinatorLayout, photoView,
                coordinatorLayout, toolbar);
    }
}
