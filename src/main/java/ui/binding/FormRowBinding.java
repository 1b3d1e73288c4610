/*
 * Turns an inflated ConstraintLayout row into eighteen typed child references: a FormView, an
 * image, a divider, a view under the overlayView ID, and fourteen text views covering name,
 * position, games, wins, draws, losses, goals for and against, points, form, change, trend, best
 * and worst. All lookups happen once in bind, which hands the results to the private constructor.
 * The final fields hold those same views for the binding's lifetime. The IDs, types and lookup
 * order match FormRowAltBinding, so both classes accept the same layout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.FormView;
import etalon.sports.ru.standing.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormRowBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Shares its instance with rootLayout, because bind passes the root twice.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Bound to the child with ID ViewIds.overlayView and typed only as View, so its class is not
     * checked.
     */
    public final View headerView;
    /**
     * Cast to FormView in bind; a view of another class under ViewIds.formView raises
     * ClassCastException.
     */
    public final FormView formView;
    public final ImageView imageView;
    /**
     * Found under ViewIds.divider and kept as a plain View.
     */
    public final View dividerView;
    /**
     * Every TextView field from here on is found under the ViewIds constant that carries its own
     * name.
     */
    public final TextView nameText;
    public final TextView positionText;
    public final TextView gamesText;
    public final TextView winsText;
    public final TextView drawsText;
    public final TextView lossesText;
    public final TextView goalsForText;
    public final TextView goalsAgainstText;
    public final TextView pointsText;
    public final TextView formText;
    public final TextView changeText;
    public final TextView trendText;
    public final TextView bestText;
    public final TextView worstText;

    /**
     * Reachable only through bind, which checks each child argument for null before calling it.
     */
    private FormRowBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, View headerView, FormView formView, ImageView imageView,
            View dividerView, TextView nameText, TextView positionText, TextView gamesText, TextView winsText, TextView drawsText, TextView lossesText,
            TextView goalsForText, TextView goalsAgainstText, TextView pointsText, TextView formText, TextView changeText, TextView trendText,
            TextView bestText, TextView worstText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.formView = formView;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.positionText = positionText;
        this.gamesText = gamesText;
        this.winsText = winsText;
        this.drawsText = drawsText;
        this.lossesText = lossesText;
        this.goalsForText = goalsForText;
        this.goalsAgainstText = goalsAgainstText;
        this.pointsText = pointsText;
        this.formText = formText;
        this.changeText = changeText;
        this.trendText = trendText;
        this.bestText = bestText;
        this.worstText = worstText;
    }

    /**
     * Gives back the ConstraintLayout that bind was called with.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Casting first means a wrong root type throws ClassCastException before any child is
     * searched. The eighteen IDs are then tried in field order, and the first missing one raises a
     * NullPointerException with its resource name and ends the method; getResourceName runs only
     * on that failure path. For example, a row that lacks both ViewIds.pointsText and
     * ViewIds.worstText reports only pointsText, the thirteenth lookup.
     */
    public static FormRowBinding bind(View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int viewId = ViewIds.overlayView;
        View headerView = ViewBindings.findChildViewById(rootView, viewId);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.formView;
        FormView formView = (FormView) ViewBindings.findChildViewById(rootView, viewId);
        if (formView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.divider;
        View dividerView = ViewBindings.findChildViewById(rootView, viewId);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.positionText;
        TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (positionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.gamesText;
        TextView gamesText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (gamesText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.winsText;
        TextView winsText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (winsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.drawsText;
        TextView drawsText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (drawsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.lossesText;
        TextView lossesText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (lossesText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.goalsForText;
        TextView goalsForText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (goalsForText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.goalsAgainstText;
        TextView goalsAgainstText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (goalsAgainstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.pointsText;
        TextView pointsText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (pointsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.formText;
        TextView formText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (formText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.changeText;
        TextView changeText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (changeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.trendText;
        TextView trendText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (trendText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.bestText;
        TextView bestText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (bestText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        viewId = ViewIds.worstText;
        TextView worstText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (worstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }
        // The root goes in twice, once as the getRoot value and once as contentLayout.
        return new FormRowBinding(rootLayout, rootLayout, headerView, formView, imageView, dividerView, nameText, positionText, gamesText,
                winsText, drawsText, lossesText, goalsForText, goalsAgainstText, pointsText, formText, changeText, trendText, bestText, worstText);
    }
}
