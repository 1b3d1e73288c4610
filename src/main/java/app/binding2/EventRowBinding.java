/*
 * Binds a match event row: bind looks up eleven child views by resource id, one at a time, and
 * stores them with the ConstraintLayout root in final public fields. The lookups run in a fixed
 * order, and the first missing id stops binding with a NullPointerException naming that id, so a
 * half-filled binding is never returned. Several fields are filled from ids whose names differ
 * from the field names, so the lookups in bind, not the field names, decide which layout view each
 * field holds.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventRowBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which is what the ViewBinding contract asks
     * for.
     */
    private final ConstraintLayout root;
    public final View separator;
    public final ConstraintLayout startPanel;
    public final ConstraintLayout endPanel;
    public final View dot;
    public final ImageView iconLeft;
    public final ImageView iconRight;

    /**
     * These five are filled from the ids subtitle, homeText, infoText, dateText and extraText, in
     * that order.
     */
    public final TextView timeText;
    public final TextView homeText;
    public final TextView awayText;
    public final TextView scoreText;
    public final TextView statusText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private EventRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull View separator,
        @NonNull ConstraintLayout startPanel,
        @NonNull ConstraintLayout endPanel,
        @NonNull View dot,
        @NonNull ImageView iconLeft,
        @NonNull ImageView iconRight,
        @NonNull TextView timeText,
        @NonNull TextView homeText,
        @NonNull TextView awayText,
        @NonNull TextView scoreText,
        @NonNull TextView statusText
    ) {
        this.root = root;
        this.separator = separator;
        this.startPanel = startPanel;
        this.endPanel = endPanel;
        this.dot = dot;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.timeText = timeText;
        this.homeText = homeText;
        this.awayText = awayText;
        this.scoreText = scoreText;
        this.statusText = statusText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects the inflated row's root view; a root that is not a ViewGroup has no children, so the
     * first lookup returns null and bind throws on the header id.
     */
    @NonNull
    public static EventRowBinding bind(@NonNull View view) {
        // The separator field is filled from the header id, and the divider id below fills dot.
        int viewId = MatchResIds.header;
            // The generic result is cast to the variable's type on assignment, so a view of
            // another class under this id throws ClassCastException instead of returning null.
            View separator = ViewBindings.findChildViewById(view, viewId);
            // getResourceName gives the package-qualified name, such as package:id/header, so the
            // crash message shows exactly which id is missing.
            if (separator == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.leftPanel;
            ConstraintLayout startPanel = ViewBindings.findChildViewById(view, viewId);
            if (startPanel == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.rightPanel;
            ConstraintLayout endPanel = ViewBindings.findChildViewById(view, viewId);
            if (endPanel == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.divider;
            View dot = ViewBindings.findChildViewById(view, viewId);
            if (dot == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.homeImage;
            ImageView iconLeft = ViewBindings.findChildViewById(view, viewId);
            if (iconLeft == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.awayImage;
            ImageView iconRight = ViewBindings.findChildViewById(view, viewId);
            if (iconRight == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.subtitle;
            TextView timeText = ViewBindings.findChildViewById(view, viewId);
            if (timeText == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
        viewId = MatchResIds.homeText;
            TextView homeText = ViewBindings.findChildViewById(view, viewId);
            if (homeText == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // awayText is read from the infoText id and scoreText from the dateText id; renaming
            // either id in the layout means changing it here too.
            viewId = MatchResIds.infoText;
            TextView awayText = ViewBindings.findChildViewById(view, viewId);
            if (awayText == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            viewId = MatchResIds.dateText;
            TextView scoreText = ViewBindings.findChildViewById(view, viewId);
            if (scoreText == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            viewId = MatchResIds.extraText;
            TextView statusText = ViewBindings.findChildViewById(view, viewId);
            if (statusText == null)
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(viewId)
                ));
            // The root cast runs only after all eleven lookups have passed and throws
            // ClassCastException if the row's root is not a ConstraintLayout.
            return new EventRowBinding(
                    (ConstraintLayout) view,
                    separator,
                    startPanel,
                    endPanel,
                    dot,
                    iconLeft,
                    iconRight,
                    timeText,
                    homeText,
                    awayText,
                    scoreText,
                    statusText
            );
    }

}
