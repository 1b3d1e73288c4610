/*
 * Wraps an inflated empty-state layout whose root is a ConstraintLayout, giving typed access to
 * one image and one message text. Callers such as StandingBinding pass the included root to bind,
 * which resolves both children by ID once and returns a binding whose final fields keep those
 * views.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.standing.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView messageText;
    /**
     * Same instance as rootLayout, because bind passes the root for both parameters.
     */
    public final ConstraintLayout contentLayout;

    private EmptyStateBinding(ConstraintLayout rootLayout, ImageView imageView, TextView messageText, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookups run in a fixed order and stop at the first absent child, so a layout missing both
     * views reports only ViewIds.emptyImage. The root cast comes after the lookups, so a root of
     * another type that still has both children fails with ClassCastException rather than
     * NullPointerException.
     */
    public static EmptyStateBinding bind(View rootView) {
        int viewId = ViewIds.emptyImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new EmptyStateBinding(rootLayout, imageView, messageText, rootLayout);
    }
}
