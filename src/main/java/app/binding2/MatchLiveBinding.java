/*
 * Binds the largest of these match layouts: a ConstraintLayout root with twenty-one children. They
 * are a FrameLayout, three nested ConstraintLayouts, five plain views, two images, a progress bar,
 * eight text views and an included betting section. bind resolves them in one fixed sequence and
 * hands the view found under the betting layout ID to BettingLayoutBinding.bind, so the nested
 * section is exposed as a binding object of its own. The first lookup that returns null ends the
 * sequence with a NullPointerException naming that ID. Only a complete set reaches the private
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import betting.BettingLayoutBinding;
import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

public final class MatchLiveBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Resolved from MatchResIds.topDivider, the ID that the summary and team bindings read into
     * their dividerView.
     */
    public final View backgroundView;

    public final FrameLayout frameLayout;

    /**
     * layoutA, layoutB and layoutC are filled from mainLayout, headerLayout and contentLayout, in
     * that order.
     */
    public final ConstraintLayout layoutA;

    public final ConstraintLayout layoutB;

    public final ConstraintLayout layoutC;

    /**
     * dividerA through dividerD come from the homeIcon, awayIcon, dividerView and statusView IDs.
     * These are the same four IDs that MatchDetailsBinding stores under those names.
     */
    public final View dividerA;

    public final View dividerB;

    public final View dividerC;

    public final View dividerD;

    /**
     * iconLeft and iconRight are read from the homeLogo and awayLogo IDs.
     */
    public final ImageView iconLeft;

    public final ImageView iconRight;

    /**
     * Wraps the view found under MatchResIds.bettingLayout. It is a binding, not a view, so the
     * betting section's children are reached through it.
     */
    public final BettingLayoutBinding includedBinding;

    public final ProgressBar progressBar;

    /**
     * textA through textH are filled, in that order, from homeName, homeScore, awayName,
     * awayScore, statusText, period, detailText and extraText. textA, textC and textF must be
     * LeagueGothicRegularTextView instances or the casts in bind throw.
     */
    public final LeagueGothicRegularTextView textA;

    public final TextView textB;

    public final LeagueGothicRegularTextView textC;

    public final TextView textD;

    public final TextView textE;

    public final LeagueGothicRegularTextView textF;

    public final TextView textG;

    public final TextView textH;

    private MatchLiveBinding(
        ConstraintLayout root,
        View backgroundView,
        FrameLayout frameLayout,
        ConstraintLayout layoutA,
        ConstraintLayout layoutB,
        ConstraintLayout layoutC,
        View dividerA,
        View dividerB,
        View dividerC,
        View dividerD,
        ImageView iconLeft,
        ImageView iconRight,
        BettingLayoutBinding includedBinding,
        ProgressBar progressBar,
        LeagueGothicRegularTextView textA,
        TextView textB,
        LeagueGothicRegularTextView textC,
        TextView textD,
        TextView textE,
        LeagueGothicRegularTextView textF,
        TextView textG,
        TextView textH) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.frameLayout = frameLayout;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.includedBinding = includedBinding;
        this.progressBar = progressBar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout holding every ID below. The method performs twenty
     * lookups of its own plus the nested betting bind, and id always holds the ID of the current
     * step so the failure message can name it.
     */
    public static MatchLiveBinding bind(
        View rootView) {
        int id;
        id = MatchResIds.topDivider;
        View backgroundView = ViewBindings.findChildViewById(rootView, id);
        if (backgroundView != null) {
            id = MatchResIds.frameContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = MatchResIds.mainLayout;
                ConstraintLayout layoutA = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutA != null) {
                    id = MatchResIds.headerLayout;
                    ConstraintLayout layoutB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutB != null) {
                        id = MatchResIds.contentLayout;
                        ConstraintLayout layoutC = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutC != null) {
                            id = MatchResIds.homeIcon;
                            View dividerA = ViewBindings.findChildViewById(rootView, id);
                            if (dividerA != null) {
                                id = MatchResIds.awayIcon;
                                View dividerB = ViewBindings.findChildViewById(rootView, id);
                                if (dividerB != null) {
                                    id = MatchResIds.dividerView;
                                    View dividerC = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerC != null) {
                                        id = MatchResIds.statusView;
                                        View dividerD = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerD != null) {
                                            id = MatchResIds.homeLogo;
                                            ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (iconLeft != null) {
                                                id = MatchResIds.awayLogo;
                                                ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (iconRight != null) {
                                                    id = MatchResIds.bettingLayout;
                                                    // The included view is checked only for presence
                                                    // here. Its children are resolved by
                                                    // BettingLayoutBinding.bind on the next line.
                                                    View includedView = ViewBindings.findChildViewById(rootView, id);
                                                    if (includedView != null) {
                                                        // Any exception thrown by the nested bind propagates
                                                        // straight out of this method before progressBar is
                                                        // looked up. id is not changed by that call, so the
                                                        // message at the end never names a betting child.
                                                        BettingLayoutBinding includedBinding = BettingLayoutBinding.bind(includedView);
                                                        id = MatchResIds.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (progressBar != null) {
                                                            id = MatchResIds.homeName;
                                                            LeagueGothicRegularTextView textA = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textA != null) {
                                                                id = MatchResIds.homeScore;
                                                                TextView textB = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textB != null) {
                                                                    id = MatchResIds.awayName;
                                                                    LeagueGothicRegularTextView textC = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textC != null) {
                                                                        id = MatchResIds.awayScore;
                                                                        TextView textD = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textD != null) {
                                                                            id = MatchResIds.statusText;
                                                                            TextView textE = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textE != null) {
                                                                                id = MatchResIds.period;
                                                                                LeagueGothicRegularTextView textF = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textF != null) {
                                                                                    id = MatchResIds.detailText;
                                                                                    TextView textG = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textG != null) {
                                                                                        id = MatchResIds.extraText;
                                                                                        TextView textH = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textH != null) {

                                                                                            // Reached only when every lookup has passed. The
                                                                                            // root is cast only now, so a root of the wrong type
                                                                                            // fails here with ClassCastException after all the
                                                                                            // lookups.
                                                                                            return new MatchLiveBinding(
                                                                                                (ConstraintLayout) rootView, backgroundView, frameLayout, layoutA, layoutB, layoutC,
                                                                                                    dividerA, dividerB, dividerC, dividerD, iconLeft, iconRight, includedBinding, progressBar,
                                                                                                    textA, textB, textC, textD, textE,
                                                                                                    textF, textG, textH);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every lookup through textE succeeds but the period ID is missing, id equals
        // MatchResIds.period here and the exception message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
