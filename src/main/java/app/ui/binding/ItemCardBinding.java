/*
 * Binds a constraint-layout card with a linear container, two plain views, four icons, a spacer, a
 * canvas text and a label. bind resolves ten children by id in a fixed order and throws
 * NullPointerException with the resource name at the first absent one; the root is cast and reused
 * as both getRoot and the constraintLayout field. All fields are final and assigned once in the
 * private constructor, so any instance holds non-null views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.content.ViewIds;
import etalon.sports.ru.other.CanvasTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {

    public final LinearLayout linearLayout;
    /**
     * firstView and secondView stay plain View, so any view type carrying those ids is accepted
     * without a cast.
     */
    public final View firstView;
    public final View secondView;
    /**
     * The icons map to ids in order leadingIcon, firstIcon, secondIcon, thirdIcon, so iconTwo
     * holds firstIcon and so on.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    /**
     * Same object as root.
     */
    public final ConstraintLayout constraintLayout;
    public final Space spacer;
    /**
     * Typed as CanvasTextView; a view with that id of any other class throws ClassCastException in
     * bind.
     */
    public final CanvasTextView canvasText;
    public final TextView label;

    private final ConstraintLayout root;

    private ItemCardBinding(
            ConstraintLayout root,
            LinearLayout linearLayout,
            View firstView,
            View secondView,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            ConstraintLayout constraintLayout,
            Space spacer,
            CanvasTextView canvasText,
            TextView label
    ) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.constraintLayout = constraintLayout;
        this.spacer = spacer;
        this.canvasText = canvasText;
        this.label = label;
    }

    /**
     * Returns the cast root, the same object as constraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Stops at the first failure: later children are never looked up once one is missing or has
     * the wrong type.
     */
    public static ItemCardBinding bind(View rootView) {
        // Reused across lookups so the message names the id whose lookup just returned null.
        int id;
        id = ViewIds.linearContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.firstView;
        View firstView = ViewBindings.findChildViewById(rootView, id);
        if (firstView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.secondView;
        View secondView = ViewBindings.findChildViewById(rootView, id);
        if (secondView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.leadingIcon;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.firstIcon;
        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.secondIcon;
        ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconThree == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.thirdIcon;
        ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconFour == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // The root cast sits after seven lookups, so a non-ConstraintLayout root is only detected
        // once all of those succeed.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        id = ViewIds.space;
        Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spacer == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.canvasText;
        CanvasTextView canvasText = (CanvasTextView) ViewBindings.findChildViewById(rootView, id);
        if (canvasText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // label is resolved last, so it is only checked after every other child is present.
        id = ViewIds.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // constraintLayout is given twice, for root and for the public field.
        return new ItemCardBinding(constraintLayout, linearLayout, firstView,
                secondView, iconOne, iconTwo, iconThree, iconFour, constraintLayout, spacer, canvasText, label);
    }
}
