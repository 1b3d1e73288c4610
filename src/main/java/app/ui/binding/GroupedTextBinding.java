/*
 * Binds a constraint layout that holds a visibility Group, an image and four texts. bind resolves
 * six children by id, stopping at the first absent one with a NullPointerException naming its
 * resource, and uses the cast root both for getRoot and for the constraintLayout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupedTextBinding implements ViewBinding {

    /**
     * A ConstraintLayout Group helper, which applies its visibility and elevation to the views it
     * references rather than drawing anything itself.
     */
    public final Group group;
    public final ImageView imageView;
    /**
     * The same object as root.
     */
    public final ConstraintLayout constraintLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView authorText;

    private final ConstraintLayout root;

    private GroupedTextBinding(
            ConstraintLayout root,
            Group group,
            ImageView imageView,
            ConstraintLayout constraintLayout,
            TextView titleText,
            TextView subtitleText,
            TextView dateText,
            TextView authorText
    ) {
        this.root = root;
        this.group = group;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
    }

    public static GroupedTextBinding bind(View rootView) {
        // Shared by all lookups so each error message names the id that was being resolved when it
        // failed.
        int id;
        id = ViewIds.group;
        Group group = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.groupImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // The root is cast after the group and image lookups, so a root of another type fails only
        // once those two are found.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // titleText comes from ViewIds.headline, and dateText below from ViewIds.secondaryText.
        id = ViewIds.headline;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.subtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.secondaryText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        id = ViewIds.author;
        TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (authorText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(id));

        // constraintLayout is passed twice, as root and as the public field, which is why getRoot
        // and constraintLayout return the same object.
        return new GroupedTextBinding(constraintLayout, group, imageView, constraintLayout,
                titleText, subtitleText, dateText, authorText);
    }

    /**
     * Returns the root cast in bind, which is never null once bind has returned.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
