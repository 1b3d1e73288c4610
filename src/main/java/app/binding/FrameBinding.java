/*
 * Wraps an already inflated view as a ViewBinding whose root and its one exposed frame are the
 * same FrameLayout object; bind checks for null, casts, and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootFrame;

    private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException on a null view and ClassCastException if the view is not a
     * FrameLayout; no child lookup is done.
     */
    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout rootFrame = (FrameLayout) rootView;

        return new FrameBinding((FrameLayout) rootView, rootFrame);
    }
}
