/*
 * Collects the views of a match stats row into public final fields: a divider and separator, two
 * constraint sub-layouts, two icons and several text views, one of them typed as
 * LeagueGothicRegularTextView. bind looks them up by MatchResIds id in field order and throws a
 * NullPointerException naming the first absent id. It then casts the given root to
 * ConstraintLayout for the private constructor. There is no included layout, so every field is a
 * direct descendant lookup.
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

public final class MatchStatsBinding2 implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * divider and separator are plain Views, so only their presence is checked.
     */
    public final View divider;
    /**
     * layoutOne and layoutTwo come from the startLayout and endLayout ids.
     */
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final View separator;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView textOne;
    /**
     * Bound from the secondText id but typed as LeagueGothicRegularTextView. The view under that
     * id in this layout must be of that class, or the cast in bind fails.
     */
    public final LeagueGothicRegularTextView leagueText;
    public final TextView textTwo;
    /**
     * textThree comes from titleText and textFour from sixthText, so the field numbers do not
     * follow the id names.
     */
    public final TextView textThree;
    public final TextView textFour;

    private MatchStatsBinding2(
            ConstraintLayout root,
            View divider,
            ConstraintLayout layoutOne,
            ConstraintLayout layoutTwo,
            View separator,
            ImageView iconOne,
            ImageView iconTwo,
            TextView textOne,
            LeagueGothicRegularTextView leagueText,
            TextView textTwo,
            TextView textThree,
            TextView textFour) {
        this.root = root;
        this.divider = divider;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.separator = separator;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.leagueText = leagueText;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Every lookup is mandatory and runs in field order, so the first absent id in that order is
     * the one named in the exception.
     */
    public static MatchStatsBinding2 bind(View view) {
        int id;
        id = MatchResIds.divider;
        // findChildViewById searches the descendants of view. A null result triggers the exception
        // below, whose message is resolved from the id with getResourceName.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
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

        id = MatchResIds.firstText;
        TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (textOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.secondText;
        // This cast is stricter than for the other text fields: a plain TextView under secondText
        // throws ClassCastException here.
        LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
        if (leagueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdText;
        TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (textTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.titleText;
        // A view under titleText that is not a TextView fails this cast before the null check is
        // reached.
        TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (textThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.sixthText;
        TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast last, after all child lookups succeed; a non-ConstraintLayout root
        // throws ClassCastException only then.
        return new MatchStatsBinding2(
                (ConstraintLayout) view,
                divider,
                layoutOne,
                layoutTwo,
                separator,
                iconOne,
                iconTwo,
                textOne,
                leagueText,
                textTwo,
                textThree,
                textFour);
    }
}
