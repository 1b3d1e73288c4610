/*
 * Binds a match-summary view tree under a ConstraintLayout root and exposes thirteen children,
 * including a BettingLayoutBinding built from an included view. bind reads almost the same ID
 * sequence as MatchTeamBinding; the only difference is that its fifth label comes from timeText
 * where that binding reads detailText. As in the other bindings, the first missing ID stops the
 * sequence and is reported in a NullPointerException, and a returned instance has every child
 * field set.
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

public final class MatchSummaryBinding3 implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Resolved from MatchResIds.topDivider.
     */
    public final View dividerView;

    /**
     * infoLayout and scoreLayout are read from the headerLayout and contentLayout IDs. Unlike
     * MatchDetailsBinding, scoreLayout here is a child and not the root.
     */
    public final ConstraintLayout infoLayout;

    public final ConstraintLayout scoreLayout;

    /**
     * Filled from MatchResIds.homeIcon.
     */
    public final View lineView;

    public final ImageView homeLogo;

    public final ImageView awayLogo;

    public final BettingLayoutBinding includedBinding;

    /**
     * labelA through labelF come from homeScore, leagueText, awayScore, summaryText, timeText and
     * extraText, in that order. All six are typed as plain TextView, so any TextView subclass at
     * those IDs is accepted.
     */
    public final TextView labelA;

    public final TextView labelB;

    public final TextView labelC;

    public final TextView labelD;

    public final TextView labelE;

    public final TextView labelF;

    private MatchSummaryBinding3(
        ConstraintLayout root,
        View dividerView,
        ConstraintLayout infoLayout,
        ConstraintLayout scoreLayout,
        View lineView,
        ImageView homeLogo,
        ImageView awayLogo,
        BettingLayoutBinding includedBinding,
        TextView labelA,
        TextView labelB,
        TextView labelC,
        TextView labelD,
        TextView labelE,
        TextView labelF) {
        this.root = root;
        this.dividerView = dividerView;
        this.infoLayout = infoLayout;
        this.scoreLayout = scoreLayout;
        this.lineView = lineView;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.includedBinding = includedBinding;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout holding every ID below. id tracks the lookup in
     * progress, so a failed check leaves the missing ID for the message after the nested ifs.
     */
    public static MatchSummaryBinding3 bind(
        View rootView) {
        int id;
        id = MatchResIds.topDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = MatchResIds.headerLayout;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout != null) {
                id = MatchResIds.contentLayout;
                ConstraintLayout scoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (scoreLayout != null) {
                    id = MatchResIds.homeIcon;
                    View lineView = ViewBindings.findChildViewById(rootView, id);
                    if (lineView != null) {
                        id = MatchResIds.homeLogo;
                        ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (homeLogo != null) {
                            id = MatchResIds.awayLogo;
                            ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (awayLogo != null) {
                                id = MatchResIds.bettingLayout;
                                View includedView = ViewBindings.findChildViewById(rootView, id);
                                if (includedView != null) {
                                    // Any exception from the nested bind propagates as is. The
                                    // missing-view message below only ever names IDs looked up
                                    // directly in this method.
                                    BettingLayoutBinding includedBinding = BettingLayoutBinding.bind(includedView);
                                    id = MatchResIds.homeScore;
                                    TextView labelA = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelA != null) {
                                        id = MatchResIds.leagueText;
                                        TextView labelB = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (labelB != null) {
                                            id = MatchResIds.awayScore;
                                            TextView labelC = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelC != null) {
                                                id = MatchResIds.summaryText;
                                                TextView labelD = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelD != null) {
                                                    id = MatchResIds.timeText;
                                                    TextView labelE = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelE != null) {
                                                        id = MatchResIds.extraText;
                                                        TextView labelF = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (labelF != null) {

                                                            // Reached only when all thirteen children are
                                                            // resolved. The root cast happens last, so a root of
                                                            // the wrong type throws ClassCastException after
                                                            // every lookup has already succeeded.
                                                            return new MatchSummaryBinding3(
                                                                (ConstraintLayout) rootView,
                                                                    dividerView, infoLayout, scoreLayout, lineView,
                                                                    homeLogo, awayLogo, includedBinding, labelA, labelB,
                                                                    labelC, labelD, labelE, labelF);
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

        // Example: if everything through summaryText is found but timeText is absent, id equals
        // MatchResIds.timeText here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
