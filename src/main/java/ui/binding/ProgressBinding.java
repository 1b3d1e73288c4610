/*
 * Wraps a FrameLayout that holds a progress bar; FilterBinding and StandingBinding call bind on
 * the view they find under ViewIds.loadingState. The container field and the root are the same
 * instance.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import etalon.sports.ru.standing.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
    private final FrameLayout rootLayout;
    public final FrameLayout container;
    public final ProgressBar progressBar;

    private ProgressBinding(FrameLayout rootLayout, FrameLayout container, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * The cast runs first, so a root that is not a FrameLayout throws ClassCastException; a
     * missing progress bar throws a NullPointerException naming ViewIds.progressBar.
     */
    public static ProgressBinding bind(View rootView) {
        FrameLayout rootLayout = (FrameLayout) rootView;
        int viewId = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        return new ProgressBinding(rootLayout, rootLayout, progressBar);
    }
}
