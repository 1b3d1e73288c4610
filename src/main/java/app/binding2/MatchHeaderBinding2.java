/*
 * Binds a header view tree under a ConstraintLayout root and keeps eight children as final fields:
 * two plain views, three images, a styled title and two text views. bind runs the lookups in a
 * fixed order and builds the binding only when all of them succeed. Otherwise it throws a
 * NullPointerException that carries the resource name of the first ID not found.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

public final class MatchHeaderBinding2 implements ViewBinding {

    private final ConstraintLayout root;

    public final View divider;

    /**
     * Filled from MatchResIds.homeIcon, the same ID that MatchDetailsBinding reads into its
     * homeIcon field.
     */
    public final View line;

    public final ImageView logo;

    public final ImageView flag;

    public final ImageView badge;

    public final LeagueGothicRegularTextView title;

    /**
     * Read from MatchResIds.score, which MatchFooterBinding also uses for its valueText.
     */
    public final TextView score;

    public final TextView time;

    private MatchHeaderBinding2(
        ConstraintLayout root,
        View divider,
        View line,
        ImageView logo,
        ImageView flag,
        ImageView badge,
        LeagueGothicRegularTextView title,
        TextView score,
        TextView time) {
        this.root = root;
        this.divider = divider;
        this.line = line;
        this.logo = logo;
        this.flag = flag;
        this.badge = badge;
        this.title = title;
        this.score = score;
        this.time = time;
    }

    /**
     * The lookups go in the order divider, line, logo, flag, badge, title, score, time. id is
     * reassigned before each one, so a failed check leaves the culprit's ID behind for the message
     * at the end.
     */
    public static MatchHeaderBinding2 bind(
        View rootView) {
        int id;
        id = MatchResIds.headerDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            // line is resolved through the homeIcon ID. Removing or renaming that ID in the layout
            // breaks this binding and every other binding that reads it.
            id = MatchResIds.homeIcon;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line != null) {
                id = MatchResIds.headerLogo;
                ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (logo != null) {
                    id = MatchResIds.flag;
                    ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (flag != null) {
                        id = MatchResIds.badge;
                        ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            id = MatchResIds.title;
                            LeagueGothicRegularTextView title = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = MatchResIds.score;
                                TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (score != null) {
                                    id = MatchResIds.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (time != null) {

                                        // The root is cast only here, after all eight lookups. A
                                        // root that is not a ConstraintLayout passes every lookup
                                        // and then throws ClassCastException.
                                        return new MatchHeaderBinding2(
                                            (ConstraintLayout) rootView,
                                                divider, line, logo, flag, badge, title, score, time);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the divider, line and logo are found but flag is not, id equals
        // MatchResIds.flag here, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
