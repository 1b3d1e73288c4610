/*
 * Wraps a shimmer placeholder view with no child lookups. bind rejects a null view, casts it to
 * ShimmerFrameLayout, and stores it both as the root and as shimmerView.
 */
package app.feed.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerView;

    private ShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
    }

    public static ShimmerBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView before the cast is
        // attempted.
        Objects.requireNonNull(view, "rootView");
        ShimmerFrameLayout root = (ShimmerFrameLayout) view;
        // The same object fills both fields, so shimmerView and getRoot always return one view.
        return new ShimmerBinding(root, root);
    }

    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }
}
