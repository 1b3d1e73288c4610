/*
 * Binds a footer view tree whose root is a LinearLayout and exposes a logo image, a
 * ConstraintLayout container and two text views as final fields. bind looks up the four children
 * in order. If any of them is absent, it throws an exception naming the first missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.MatchResIds;

public final class MatchFooterBinding implements ViewBinding {

    private final LinearLayout root;

    public final ImageView logo;

    public final ConstraintLayout container;

    public final TextView labelText;

    /**
     * Filled from MatchResIds.score, not from an ID named after the field.
     */
    public final TextView valueText;

    private MatchFooterBinding(
        LinearLayout root,
        ImageView logo,
        ConstraintLayout container,
        TextView labelText,
        TextView valueText) {
        this.root = root;
        this.logo = logo;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MatchFooterBinding bind(
        View rootView) {
        // Holds the ID of the lookup in progress, so when a lookup fails it names the failing
        // child.
        int id;
        id = MatchResIds.footerLogo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logo != null) {
            id = MatchResIds.footerContainer;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = MatchResIds.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    id = MatchResIds.score;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {

                        // The root is cast to LinearLayout only after all four lookups pass, so a
                        // root of another type throws ClassCastException here.
                        return new MatchFooterBinding(
                            (LinearLayout) rootView,
                                logo, container, labelText, valueText);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
