/*
 * Resolves a header layout's children into typed fields in one pass of bind, and the binding then
 * only hands them back. Several fields are filled from IDs whose names differ from the field
 * names. These are the same five IDs StandingBinding uses for its text views, so the field names
 * alone do not tell which layout ID backs each field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.standing.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles for a header: an icon, a divider and five text views. The root and contentLayout
 * are the same view, and getRoot returns it.
 */
public final class HeaderBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final View dividerView;
    /**
     * Filled from the view with ID ViewIds.winsText.
     */
    public final TextView labelText;
    /**
     * Filled from ViewIds.pointsText.
     */
    public final TextView valueText;
    /**
     * Filled from ViewIds.scoreText.
     */
    public final TextView subValueText;
    /**
     * Filled from ViewIds.changeText.
     */
    public final TextView noteText;
    /**
     * Filled from ViewIds.totalText.
     */
    public final TextView footerText;

    private HeaderBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView iconView, View dividerView,
            TextView labelText, TextView valueText, TextView subValueText, TextView noteText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subValueText = subValueText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root is cast first, so a wrong root type fails with ClassCastException before any
     * lookup. After that, the first of the seven IDs not found throws a NullPointerException
     * naming that resource, and the remaining IDs are skipped.
     */
    public static HeaderBinding bind(View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int viewId = ViewIds.iconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.divider;
        View dividerView = ViewBindings.findChildViewById(rootView, viewId);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.winsText;
        TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (labelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.pointsText;
        TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (valueView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.scoreText;
        TextView subValueView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subValueView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.changeText;
        TextView noteView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (noteView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.totalText;
        TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        return new HeaderBinding(rootLayout, rootLayout, iconView, dividerView, labelView, valueView, subValueView, noteView, footerView);
    }
}
