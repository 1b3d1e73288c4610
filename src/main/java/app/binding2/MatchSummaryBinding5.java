/*
 * Binds twelve required child views of an inflated ConstraintLayout to typed fields. The first
 * eleven ids are the same ones MatchDetailsBinding2 uses, and venue is added last. bind checks
 * each id in order and constructs the binding only when all twelve are found. Otherwise it throws
 * NullPointerException naming the first missing id. getRoot hands back the ConstraintLayout that
 * was passed to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchSummaryBinding5 implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Some field names do not match their ids: title is homeLabel, score is awayLabel and time is
     * periodLabel. Only subtitle, status and venue share their id's name among the text fields.
     */
    public final View header;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final View divider;
    public final ImageView icon1;
    public final ImageView icon2;
    public final TextView title;
    public final TextView subtitle;
    public final TextView score;
    public final TextView time;
    public final TextView status;
    public final TextView venue;
    /**
     * Private, so only bind creates instances, after confirming every view is non-null.
     */
    private MatchSummaryBinding5(ConstraintLayout root, View header, ConstraintLayout leftPanel, ConstraintLayout rightPanel, View divider, ImageView icon1, ImageView icon2, TextView title, TextView subtitle, TextView score, TextView time, TextView status, TextView venue) {
        this.root = root;
        this.header = header;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.divider = divider;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.title = title;
        this.subtitle = subtitle;
        this.score = score;
        this.time = time;
        this.status = status;
        this.venue = venue;
    }

    /**
     * rootView must be a ConstraintLayout. Its children are searched for each id, and the first
     * null result ends the search.
     */
    public static MatchSummaryBinding5 bind(View rootView) {
        // The first view that is not found leaves the block with its id for the error message.
        int id;
        missingId: {
            id = MatchResIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = MatchResIds.leftPanel;
            ConstraintLayout leftPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = MatchResIds.rightPanel;
            ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = MatchResIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = MatchResIds.icon1;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = MatchResIds.icon2;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = MatchResIds.homeLabel;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = MatchResIds.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = MatchResIds.awayLabel;
            TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = MatchResIds.periodLabel;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = MatchResIds.status;
            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // venue is the last lookup. A root that has the first eleven ids but lacks venue still
            // fails, with venue named in the message.
            id = MatchResIds.venue;
            TextView venue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (venue == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The rootView cast throws
            // ClassCastException if the root is another layout type.
            return new MatchSummaryBinding5((ConstraintLayout) rootView, header, leftPanel,
                    rightPanel, divider, icon1, icon2, title, subtitle, score, time, status,
                    venue);
        }
        // Runs only after a break, with id holding the failed lookup. The name comes out as
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root stored by bind, the same object the caller passed in.
        return root;
    }
}
