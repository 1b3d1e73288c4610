/*
 * Maps the views of a match event row into public final fields: constraint sub-layouts, icons, an
 * included betting block, and text fields of which three use LeagueGothicRegularTextView. bind
 * looks up each MatchResIds id in turn and throws a NullPointerException naming the first absent
 * one. It binds the include through BettingLayoutBinding.bind and casts the given root to
 * ConstraintLayout for the private constructor. The large-text fields and the plain text fields
 * are interleaved in the lookup order, not grouped.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import betting.BettingLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchEventBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Plain View, so the divider id is checked for presence only, not for type.
     */
    public final View divider;
    /**
     * layoutOne and layoutTwo come from the startLayout and endLayout ids, not from contentLayout.
     */
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    /**
     * Bound from the separator id; like divider, it is only checked for being present.
     */
    public final View separator;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    /**
     * Nested binding for the view under infoInclude; it is built before any text lookups run.
     */
    public final BettingLayoutBinding includeInfo;
    /**
     * leagueOne, leagueTwo and leagueThree are bound from firstLargeText, secondLargeText and
     * thirdLargeText, and each cast fails if the found view is another class.
     */
    public final LeagueGothicRegularTextView leagueOne;
    public final TextView textOne;
    public final LeagueGothicRegularTextView leagueTwo;
    public final TextView textTwo;
    /**
     * Bound from titleText, while textTwo comes from thirdText and textFour from fifthText. There
     * is no secondText or fourthText lookup in this layout.
     */
    public final TextView textThree;
    public final LeagueGothicRegularTextView leagueThree;
    public final TextView textFour;
    public final TextView textFive;

    private MatchEventBinding(
            ConstraintLayout root,
            View divider,
            ConstraintLayout layoutOne,
            ConstraintLayout layoutTwo,
            View separator,
            ImageView iconOne,
            ImageView iconTwo,
            BettingLayoutBinding includeInfo,
            LeagueGothicRegularTextView leagueOne,
            TextView textOne,
            LeagueGothicRegularTextView leagueTwo,
            TextView textTwo,
            TextView textThree,
            LeagueGothicRegularTextView leagueThree,
            TextView textFour,
            TextView textFive) {
        this.root = root;
        this.divider = divider;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.separator = separator;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.includeInfo = includeInfo;
        this.leagueOne = leagueOne;
        this.textOne = textOne;
        this.leagueTwo = leagueTwo;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.leagueThree = leagueThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in field order. For example, if both startIcon and seventhText are absent, the
     * exception names startIcon, because it is reached first.
     */
    public static MatchEventBinding bind(View view) {
        int id;
        id = MatchResIds.divider;
        // findChildViewById searches the descendants of view for the id. A null result means the
        // layout has no such view, which is reported below.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            // The exception message is built only on failure, with getResourceName turning the id
            // into a readable resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.startLayout;
        ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.endLayout;
        ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.separator;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) {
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
        // The include is bound before the text views, so anything BettingLayoutBinding.bind throws
        // prevents the later lookups.
        BettingLayoutBinding includeInfo = BettingLayoutBinding.bind(includeView);

        id = MatchResIds.firstLargeText;
        // The first of three lookups that require the LeagueGothicRegularTextView class; a plain
        // TextView under firstLargeText throws ClassCastException here.
        LeagueGothicRegularTextView leagueOne = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
        if (leagueOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.firstText;
        TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (textOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.secondLargeText;
        LeagueGothicRegularTextView leagueTwo = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
        if (leagueTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdText;
        TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (textTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.titleText;
        // Cast to TextView. A view of another class under titleText throws ClassCastException
        // rather than NullPointerException.
        TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (textThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdLargeText;
        LeagueGothicRegularTextView leagueThree = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
        if (leagueThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.fifthText;
        TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.seventhText;
        TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The given view is cast to ConstraintLayout only after all lookups succeed. A root of any
        // other class fails at this point.
        return new MatchEventBinding(
                (ConstraintLayout) view,
                divider,
                layoutOne,
                layoutTwo,
                separator,
                iconOne,
                iconTwo,
                includeInfo,
                leagueOne,
                textOne,
                leagueTwo,
                textTwo,
                textThree,
                leagueThree,
                textFour,
                textFive);
    }
}
