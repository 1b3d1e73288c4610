/*
 * Binds a constraint-layout poll item with an image, a frame, a poll group, a title and three
 * custom text views. bind resolves seven children by id in a fixed order, throwing
 * NullPointerException naming the first absent id, and reuses the cast root for both getRoot and
 * the constraintLayout field. Every field is final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.content.ViewIds;
import etalon.sports.ru.content.ui.EllipsizeTextView;
import etalon.sports.ru.content.ui.poll.PollGroupView;
import etalon.sports.ru.other.CanvasTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PollItemBinding implements ViewBinding {

    public final ImageView imageView;
    public final FrameLayout frameLayout;
    /**
     * Same object as root.
     */
    public final ConstraintLayout constraintLayout;
    public final PollGroupView pollGroup;
    public final TextView titleText;
    /**
     * firstCanvasText and secondCanvasText share a type but come from different ids,
     * ViewIds.firstCanvasText and ViewIds.secondText.
     */
    public final CanvasTextView firstCanvasText;
    public final EllipsizeTextView ellipsizeText;

    public final CanvasTextView secondCanvasText;

    private final ConstraintLayout root;

    private PollItemBinding(
            ConstraintLayout root,
            ImageView imageView,
            FrameLayout frameLayout,
            ConstraintLayout constraintLayout,
            PollGroupView pollGroup,
            TextView titleText,
            CanvasTextView firstCanvasText,
            EllipsizeTextView ellipsizeText,
            CanvasTextView secondCanvasText
    ) {
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.pollGroup = pollGroup;
        this.titleText = titleText;
        this.firstCanvasText = firstCanvasText;
        this.ellipsizeText = ellipsizeText;
        this.secondCanvasText = secondCanvasText;
    }

    /**
     * Returns the cast root, identical to constraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Stops at the first missing or mistyped child, so no partly bound instance is ever returned.
     */
    public static PollItemBinding bind(View rootView) {
        // Reused for each lookup so the thrown message names the id whose search came back empty.
        int id;
        id = ViewIds.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // The root is cast after the image and frame lookups, so a wrong root type surfaces only
        // once those two exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        id = ViewIds.pollGroup;
        PollGroupView pollGroup = (PollGroupView) ViewBindings.findChildViewById(rootView, id);
        if (pollGroup == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // Each cast to a custom view class throws ClassCastException if the view found under the
        // id is of another type.
        id = ViewIds.firstCanvasText;
        CanvasTextView firstCanvasText = (CanvasTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstCanvasText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.ellipsizeText;
        EllipsizeTextView ellipsizeText = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
        if (ellipsizeText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // This id is ViewIds.secondText while the field is a CanvasTextView; the cast decides
        // whether the view found there fits.
        id = ViewIds.secondText;
        CanvasTextView secondCanvasText = (CanvasTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondCanvasText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // constraintLayout is passed twice: as root and as the public constraintLayout field.
        return new PollItemBinding(constraintLayout, imageView, frameLayout, constraintLayout,
                pollGroup, titleText, firstCanvasText, ellipsizeText, secondCanvasText);
    }
}
