/*
 * Binds the views of a match summary row to public final fields, including an included betting
 * block bound as its own nested binding. bind looks up each MatchResIds id in field order and
 * throws a NullPointerException naming the first one it cannot find. It passes the include's root
 * to BettingLayoutBinding.bind and casts the given root to ConstraintLayout for the private
 * constructor. All text fields here are typed as plain TextView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.match.MatchResIds;
import betting.BettingLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchSummaryBinding4 implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Plain View, so only the presence of the divider id is checked.
     */
    public final View divider;
    /**
     * layoutOne and layoutTwo are bound from the startLayout and endLayout ids.
     */
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    /**
     * Bound from the separator id despite its name, and checked only for presence because it is
     * typed View.
     */
    public final View dividerBottom;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    /**
     * Nested binding for the view under infoInclude; the betting block's children are reached
     * through this field.
     */
    public final BettingLayoutBinding includeInfo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    /**
     * textFour comes from titleText, textFive from fifthText and textSix from seventhText. From
     * textFour on, the field numbers no longer match the id names.
     */
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    private MatchSummaryBinding4(
            ConstraintLayout root,
            View divider,
            ConstraintLayout layoutOne,
            ConstraintLayout layoutTwo,
            View dividerBottom,
            ImageView iconOne,
            ImageView iconTwo,
            BettingLayoutBinding includeInfo,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            TextView textSix) {
        this.root = root;
        this.divider = divider;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.dividerBottom = dividerBottom;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.includeInfo = includeInfo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * view must be the inflated root. For example, if endIcon and fifthText are both absent, the
     * exception names endIcon, the earlier lookup.
     */
    public static MatchSummaryBinding4 bind(View view) {
        int id;
        id = MatchResIds.divider;
        // findChildViewById searches the descendants of view, and a null result means the id is
        // absent from the layout.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            // getResourceName is called only when the view is missing, to put the readable
            // resource name in the message.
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
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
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
        // The include is bound before the text lookups, so an exception from
        // BettingLayoutBinding.bind stops the method before textOne is searched.
        BettingLayoutBinding includeInfo = BettingLayoutBinding.bind(includeView);

        id = MatchResIds.firstText;
        TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (textOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.secondText;
        // The same secondText id is cast only to TextView here, so any TextView class under it is
        // accepted.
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
        TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.fifthText;
        TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
        if (textFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = MatchResIds.seventhText;
        TextView textSix = (TextView) ViewBindings.findChildViewById(view, id);
        if (textSix == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast comes after every child has been found, so a root that is not a
        // ConstraintLayout throws ClassCastException at this point.
        return new MatchSummaryBinding4(
                (ConstraintLayout) view,
                divider,
                layoutOne,
                layoutTwo,
                dividerBottom,
                iconOne,
                iconTwo,
                includeInfo,
                textOne,
                textTwo,
                textThree,
                textFour,
                textFive,
                textSix);
    }
}
