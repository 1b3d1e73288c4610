/*
 * Binds fourteen required child views of an inflated ConstraintLayout root to typed public fields.
 * Three of them (homeScore, awayScore, extraScore) are cast to the custom
 * LeagueGothicRegularTextView class; the rest are plain View, ConstraintLayout, ImageView or
 * TextView. bind is the only entry point. It resolves the ids one after another in declaration
 * order and builds the binding only when every view is present. Otherwise it throws
 * NullPointerException with the resource name of the first id it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchScoreBinding2 implements ViewBinding {
    /**
     * Private so that callers reach the root through getRoot, which satisfies ViewBinding with a
     * ConstraintLayout return type.
     */
    private final ConstraintLayout root;
    public final View header;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final View divider;
    public final ImageView icon1;
    public final ImageView icon2;
    /**
     * Must be a LeagueGothicRegularTextView or a subclass of it. A plain TextView under this id
     * makes bind throw ClassCastException.
     */
    public final LeagueGothicRegularTextView homeScore;
    public final TextView homeLabel;
    public final LeagueGothicRegularTextView awayScore;
    public final TextView awayLabel;
    public final TextView periodLabel;
    public final LeagueGothicRegularTextView extraScore;
    public final TextView extraLabel;
    public final TextView timeLabel;
    /**
     * Private, so instances exist only after bind has checked that all fourteen views are
     * non-null.
     */
    private MatchScoreBinding2(ConstraintLayout root, View header, ConstraintLayout leftPanel, ConstraintLayout rightPanel, View divider, ImageView icon1, ImageView icon2, LeagueGothicRegularTextView homeScore, TextView homeLabel, LeagueGothicRegularTextView awayScore, TextView awayLabel, TextView periodLabel, LeagueGothicRegularTextView extraScore, TextView extraLabel, TextView timeLabel) {
        this.root = root;
        this.header = header;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.divider = divider;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.homeScore = homeScore;
        this.homeLabel = homeLabel;
        this.awayScore = awayScore;
        this.awayLabel = awayLabel;
        this.periodLabel = periodLabel;
        this.extraScore = extraScore;
        this.extraLabel = extraLabel;
        this.timeLabel = timeLabel;
    }

    /**
     * Returns the same rootView that was passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The caller must inflate the layout first. Lookups run in the order the fields are declared,
     * and views already found are discarded when a later one is missing. For example, if awayScore
     * is absent, header through homeLabel have been resolved, and the exception names awayScore.
     */
    public static MatchScoreBinding2 bind(View rootView) {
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

            id = MatchResIds.homeScore;
            // The custom-class casts here and at awayScore and extraScore throw ClassCastException
            // if the layout declares another view type under that id. This is distinct from the
            // missing-view error below.
            LeagueGothicRegularTextView homeScore = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (homeScore == null) {
                break missingId;
            }

            id = MatchResIds.homeLabel;
            TextView homeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (homeLabel == null) {
                break missingId;
            }

            id = MatchResIds.awayScore;
            LeagueGothicRegularTextView awayScore = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (awayScore == null) {
                break missingId;
            }

            id = MatchResIds.awayLabel;
            TextView awayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (awayLabel == null) {
                break missingId;
            }

            id = MatchResIds.periodLabel;
            TextView periodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (periodLabel == null) {
                break missingId;
            }

            id = MatchResIds.extraScore;
            LeagueGothicRegularTextView extraScore = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (extraScore == null) {
                break missingId;
            }

            id = MatchResIds.extraLabel;
            TextView extraLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraLabel == null) {
                break missingId;
            }

            id = MatchResIds.timeLabel;
            TextView timeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            // The rootView cast is the last step, so a root that is not a ConstraintLayout fails
            // only after all fourteen lookups have succeeded.
            return new MatchScoreBinding2((ConstraintLayout) rootView, header, leftPanel,
                    rightPanel, divider, icon1, icon2, homeScore, homeLabel, awayScore, awayLabel,
                    periodLabel, extraScore, extraLabel, timeLabel);
        }
        // Executed only after a break, when id still holds the lookup that returned null.
        // getResourceName turns it into package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
