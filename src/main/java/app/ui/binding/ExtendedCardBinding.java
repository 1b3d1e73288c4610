/*
 * Binds a constraint-layout card with three plain views, three icons, a spacer and two texts. bind
 * resolves nine children by id in a fixed order, throwing NullPointerException with the resource
 * name at the first one absent, and casts the root to serve both as getRoot and as the
 * constraintLayout field. Fields are final and set once in the private constructor, so an instance
 * only exists when every view was found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExtendedCardBinding implements ViewBinding {

    /**
     * These three are kept as plain View, so bind casts nothing for them and any view type with
     * the matching id is accepted.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    /**
     * Same object as root; bind passes the cast root view for both.
     */
    public final ConstraintLayout constraintLayout;
    public final Space spacer;
    public final TextView titleText;
    public final TextView subtitleText;

    private final ConstraintLayout root;

    private ExtendedCardBinding(
            ConstraintLayout root,
            View firstView,
            View secondView,
            View thirdView,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ConstraintLayout constraintLayout,
            Space spacer,
            TextView titleText,
            TextView subtitleText
    ) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.constraintLayout = constraintLayout;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Throws on the first missing child, so later ones are not looked up; a view found with the
     * wrong type throws ClassCastException at its cast instead.
     */
    public static ExtendedCardBinding bind(View rootView) {
        // Reused for each lookup so the thrown message names the id currently being resolved.
        int id;
        id = ViewIds.viewOne;
        View firstView = ViewBindings.findChildViewById(rootView, id);
        if (firstView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.viewTwo;
        View secondView = ViewBindings.findChildViewById(rootView, id);
        if (secondView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.viewThree;
        View thirdView = ViewBindings.findChildViewById(rootView, id);
        if (thirdView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // imageOne to imageThree come from ids firstIcon, secondIcon and thirdIcon in that order.
        id = ViewIds.firstIcon;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.secondIcon;
        ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.thirdIcon;
        ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageThree == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // The root is cast midway, after the six lookups above, so a non-ConstraintLayout root
        // only fails once those children were found.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        id = ViewIds.space;
        Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spacer == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // titleText is read from ViewIds.label and subtitleText below from ViewIds.secondaryText.
        id = ViewIds.label;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.secondaryText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // constraintLayout appears twice: first as root, then as the public field.
        return new ExtendedCardBinding(constraintLayout, firstView, secondView,
                thirdView, imageOne, imageTwo, imageThree, constraintLayout, spacer, titleText, subtitleText);
    }
}
