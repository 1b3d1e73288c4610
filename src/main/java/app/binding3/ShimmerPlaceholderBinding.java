/*
 * Wraps a root that is itself a ShimmerFrameLayout, with no child lookups.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView, and a non-null root
        // of another type fails the cast below.
        Objects.requireNonNull(rootView, "rootView");
        // rootView and shimmerView are the same object: the root cast to ShimmerFrameLayout.
        return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, (ShimmerFrameLayout) rootView);
    }
}
