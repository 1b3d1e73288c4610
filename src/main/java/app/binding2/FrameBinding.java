/*
 * Wraps an inflated FrameLayout root together with one required FrameLayout child found by ID, so
 * callers reach both through typed fields instead of repeated lookups.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;

public final class FrameBinding
implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private FrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    public static FrameBinding bind(View view) {
        int id = MatchResIds.container;
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
        // The child is searched for beneath the root. If it is absent, the ID's resource name goes
        // into a NullPointerException, so no partly filled binding is ever returned.
        if (frameLayout == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root itself must be a FrameLayout; a root of any other type fails here with
        // ClassCastException.
        return new FrameBinding((FrameLayout)view, frameLayout);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
