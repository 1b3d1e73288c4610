/*
 * Collects the views of a match detail layout into public final fields, including an included
 * betting block bound as its own nested binding. bind walks the MatchResIds ids one at a time and
 * throws a NullPointerException naming the first id that is absent. It hands the include's root to
 * BettingLayoutBinding.bind and finally casts the given view to ConstraintLayout for the private
 * constructor. Nothing is reassigned after bind returns, so one instance belongs to one inflated
 * layout; inflating again needs a new bind call.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import betting.BettingLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchDetailBinding4 implements ViewBinding {

    /**
     * The inflated root, cast from the view passed to bind and returned unchanged by getRoot.
     */
    private final ConstraintLayout root;
    /**
     * Typed only as View, so bind applies no cast here and any widget class under the divider id
     * is accepted.
     */
    public final View divider;
    public final FrameLayout frame;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    /**
     * viewOne through viewFour come from the separator, firstLine, secondLine and thirdLine ids,
     * in that order. Like divider, they are plain Views and need no cast.
     */
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final View viewFour;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    /**
     * Nested binding for the view found under infoInclude; the betting block's children are
     * reached through this field, not through separate fields here.
     */
    public final BettingLayoutBinding includeInfo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    /**
     * Bound from the sixthText id, between fourthText and seventhText, so from here on the field
     * names and the id names no longer line up one to one.
     */
    public final LeagueGothicRegularTextView leagueText;
    /**
     * Bound from seventhText, not from a fifthText id; this layout has no fifthText lookup.
     */
    public final TextView textFive;

    private MatchDetailBinding4(
            ConstraintLayout root,
            View divider,
            FrameLayout frame,
            ConstraintLayout layoutOne,
            ConstraintLayout layoutTwo,
            ConstraintLayout layoutThree,
            View viewOne,
            View viewTwo,
            View viewThree,
            View viewFour,
            ImageView iconOne,
            ImageView iconTwo,
            BettingLayoutBinding includeInfo,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            LeagueGothicRegularTextView leagueText,
            TextView textFive) {
        this.root = root;
        this.divider = divider;
        this.frame = frame;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.includeInfo = includeInfo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.leagueText = leagueText;
        this.textFive = textFive;
    }

    /**
     * Satisfies ViewBinding.getRoot and returns the same ConstraintLayout on every call.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * view must be the root of the inflated layout, and every lookup below is mandatory. The order
     * decides which id is reported when more than one is absent: a layout lacking both
     * frameContainer and endIcon fails on frameContainer, the earlier of the two.
     */
    public static MatchDetailBinding4 bind(View view) {
        int id;
        id = MatchResIds.divider;
        // No cast is needed because the field type is View. findChildViewById searches the
        // descendants of view for the id.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            // getResourceName is called only on failure, to turn the id into its
            // package:type/entry name so the absent view can be found in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.frameContainer;
        // The cast throws ClassCastException if the view under frameContainer exists but is not a
        // FrameLayout. That is a different failure from the null check below it.
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.contentLayout;
        // contentLayout, startLayout and endLayout must each be a ConstraintLayout in the inflated
        // tree, or the matching cast fails.
        ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.startLayout;
        ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.endLayout;
        ConstraintLayout layoutThree = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.separator;
        View viewOne = ViewBindings.findChildViewById(view, id);
        if (viewOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.firstLine;
        View viewTwo = ViewBindings.findChildViewById(view, id);
        if (viewTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.secondLine;
        View viewThree = ViewBindings.findChildViewById(view, id);
        if (viewThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdLine;
        View viewFour = ViewBindings.findChildViewById(view, id);
        if (viewFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.startIcon;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.endIcon;
        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.infoInclude;
        View includeView = ViewBindings.findChildViewById(view, id);
        if (includeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // BettingLayoutBinding.bind receives the include's root view. Whatever it throws leaves
        // this method before the text views are looked up.
        BettingLayoutBinding includeInfo = BettingLayoutBinding.bind(includeView);

        id = MatchResIds.firstText;
        TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (textOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.secondText;
        TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (textTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdText;
        TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (textThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.fourthText;
        TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.sixthText;
        // Unlike the other text fields, this one must be a LeagueGothicRegularTextView, or the
        // cast fails even though the id is present.
        LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
        if (leagueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.seventhText;
        TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast happens last, so a root that is not a ConstraintLayout throws
        // ClassCastException only after every child lookup has passed.
        return new MatchDetailBinding4(
                (ConstraintLayout) view,
                divider,
                frame,
                layoutOne,
                layoutTwo,
                layoutThree,
                viewOne,
                viewTwo,
                viewThree,
                viewFour,
                iconOne,
                iconTwo,
                includeInfo,
                textOne,
                textTwo,
                textThree,
                textFour,
                leagueText,
                textFive);
    }
}
