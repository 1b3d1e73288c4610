/*
 * Binds a statistics row under a ConstraintLayout root: one icon and five text views, each looked
 * up by its own ID and stored in a final field. bind checks them in order. It throws a
 * NullPointerException with the first missing ID's resource name, or otherwise returns a binding
 * whose six child fields are all non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.MatchResIds;

public final class MatchStatsBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView footerText;

    public final TextView captionText;

    private MatchStatsBinding(
        ConstraintLayout root,
        ImageView icon,
        TextView titleText,
        TextView subtitleText,
        TextView valueText,
        TextView footerText,
        TextView captionText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.captionText = captionText;
    }

    /**
     * The lookup order is icon, title, subtitle, value, footer, caption. Because id is reassigned
     * before each findChildViewById, the failing check leaves its own ID in place for the message
     * below.
     */
    public static MatchStatsBinding bind(
        View rootView) {
        int id;
        id = MatchResIds.statsIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = MatchResIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = MatchResIds.subtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = MatchResIds.valueText;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = MatchResIds.footerText;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            id = MatchResIds.captionText;
                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (captionText != null) {

                                // Built only after all six checks pass. The root cast has no
                                // guard, so a root that is not a ConstraintLayout throws
                                // ClassCastException here.
                                return new MatchStatsBinding(
                                    (ConstraintLayout) rootView, icon, titleText, subtitleText, valueText, footerText, captionText);
                            }
                        }
                    }
                }
            }
        }

        // Example: with icon, title and subtitle present but no value view, id is
        // MatchResIds.valueText at this point, and getResourceName expands it into the name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
