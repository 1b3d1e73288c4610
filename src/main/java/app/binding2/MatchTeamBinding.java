/*
 * Binds a team-oriented match view under a ConstraintLayout root into thirteen final fields, one
 * of which is a nested BettingLayoutBinding. bind walks a fixed list of IDs, casting each result
 * to the field's type, and bails out with a NullPointerException naming the first ID that is not
 * found. Only a full set of children reaches the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import betting.BettingLayoutBinding;
import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

public final class MatchTeamBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Resolved from MatchResIds.topDivider.
     */
    public final View dividerView;

    /**
     * topLayout and bottomLayout come from the headerLayout and contentLayout IDs.
     */
    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * Filled from MatchResIds.homeIcon.
     */
    public final View separatorView;

    /**
     * leftIcon and rightIcon are read from the homeLogo and awayLogo IDs.
     */
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final BettingLayoutBinding includedBinding;

    /**
     * Filled from MatchResIds.homeScore despite its name.
     */
    public final TextView nameText;

    /**
     * Cast to LeagueGothicRegularTextView in bind, so a plain TextView at the leagueText ID throws
     * ClassCastException here, whereas MatchSummaryBinding3 accepts any TextView at the same ID.
     */
    public final LeagueGothicRegularTextView leagueText;

    /**
     * statTextA through statTextD come from awayScore, summaryText, detailText and extraText, in
     * that order.
     */
    public final TextView statTextA;

    public final TextView statTextB;

    public final TextView statTextC;

    public final TextView statTextD;

    private MatchTeamBinding(
        ConstraintLayout root,
        View dividerView,
        ConstraintLayout topLayout,
        ConstraintLayout bottomLayout,
        View separatorView,
        ImageView leftIcon,
        ImageView rightIcon,
        BettingLayoutBinding includedBinding,
        TextView nameText,
        LeagueGothicRegularTextView leagueText,
        TextView statTextA,
        TextView statTextB,
        TextView statTextC,
        TextView statTextD) {
        this.root = root;
        this.dividerView = dividerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.separatorView = separatorView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.includedBinding = includedBinding;
        this.nameText = nameText;
        this.leagueText = leagueText;
        this.statTextA = statTextA;
        this.statTextB = statTextB;
        this.statTextC = statTextC;
        this.statTextD = statTextD;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout with all twelve directly looked-up IDs plus the betting
     * layout's own children. id is updated before each step so the error below can name the step
     * that failed.
     */
    public static MatchTeamBinding bind(
        View rootView) {
        int id;
        id = MatchResIds.topDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = MatchResIds.headerLayout;
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout != null) {
                id = MatchResIds.contentLayout;
                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (bottomLayout != null) {
                    id = MatchResIds.homeIcon;
                    View separatorView = ViewBindings.findChildViewById(rootView, id);
                    if (separatorView != null) {
                        id = MatchResIds.homeLogo;
                        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (leftIcon != null) {
                            id = MatchResIds.awayLogo;
                            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (rightIcon != null) {
                                id = MatchResIds.bettingLayout;
                                View includedView = ViewBindings.findChildViewById(rootView, id);
                                // Presence of the included view is checked here. Its inner lookups
                                // happen inside BettingLayoutBinding.bind, and anything thrown
                                // there propagates without passing through the message below.
                                if (includedView != null) {
                                    BettingLayoutBinding includedBinding = BettingLayoutBinding.bind(includedView);
                                    id = MatchResIds.homeScore;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (nameText != null) {
                                        id = MatchResIds.leagueText;
                                        LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (leagueText != null) {
                                            id = MatchResIds.awayScore;
                                            TextView statTextA = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (statTextA != null) {
                                                id = MatchResIds.summaryText;
                                                TextView statTextB = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (statTextB != null) {
                                                    id = MatchResIds.detailText;
                                                    TextView statTextC = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (statTextC != null) {
                                                        id = MatchResIds.extraText;
                                                        TextView statTextD = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (statTextD != null) {

                                                            // Reached only after every check passes. rootView is
                                                            // cast to ConstraintLayout without a prior type
                                                            // check, so a different root type fails at this
                                                            // point.
                                                            return new MatchTeamBinding(
                                                                (ConstraintLayout) rootView,
                                                                dividerView, topLayout, bottomLayout, separatorView,
                                                                    leftIcon, rightIcon, includedBinding, nameText, leagueText,
                                                                    statTextA, statTextB, statTextC, statTextD);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if all lookups through summaryText succeed but detailText is missing, id equals
        // MatchResIds.detailText and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
