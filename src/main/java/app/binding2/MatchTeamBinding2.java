/*
 * Binds the views of a match team row to public final fields: a divider and separator, two
 * constraint sub-layouts, two icons and five text views. bind looks up each MatchResIds id in
 * field order and throws a NullPointerException naming the first absent id. It then casts the
 * given root to ConstraintLayout for the private constructor. There is no include and no
 * LeagueGothicRegularTextView, so every text field is cast only to TextView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchTeamBinding2 implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * divider and separator are plain Views, so bind checks only that they exist.
     */
    public final View divider;
    /**
     * Bound from startLayout, and layoutTwo from endLayout; both must be ConstraintLayouts or the
     * cast fails.
     */
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final View separator;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    /**
     * textFour comes from titleText and textFive from fifthText, while textOne through textThree
     * follow firstText through thirdText.
     */
    public final TextView textFour;
    public final TextView textFive;

    private MatchTeamBinding2(
            ConstraintLayout root,
            View divider,
            ConstraintLayout layoutOne,
            ConstraintLayout layoutTwo,
            View separator,
            ImageView iconOne,
            ImageView iconTwo,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive) {
        this.root = root;
        this.divider = divider;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.separator = separator;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * Every lookup is mandatory. If both separator and titleText are absent, the exception names
     * separator, because it is checked first.
     */
    public static MatchTeamBinding2 bind(View view) {
        int id;
        id = MatchResIds.divider;
        // findChildViewById searches the descendants of view; a null result leads to the exception
        // with the id's resource name.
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
        TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (textTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.thirdText;
        TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (textThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.titleText;
        // A view under titleText that is not a TextView throws ClassCastException here instead of
        // the missing-view exception.
        TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.fifthText;
        TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast only after all lookups have passed, so a non-ConstraintLayout root
        // fails here.
        return new MatchTeamBinding2(
                (ConstraintLayout) view,
                divider,
                layoutOne,
                layoutTwo,
                separator,
                iconOne,
                iconTwo,
                textOne,
                textTwo,
                textThree,
                textFour,
                textFive);
    }

    /**
     * Returns the root cast in bind, the same instance on every call.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
