/*
 * Binds an image item under a ConstraintLayout root: a divider view, two small images, an
 * ImageScaleView and two text views. bind fills every field or throws on the first child it cannot
 * find, naming its id.
 */
package app.binding.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.experimental.ImageScaleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final View divider;
    public final ImageView icon;
    public final ImageView badge;
    public final ImageScaleView image;
    public final TextView title;
    public final TextView subtitle;

    private ItemImageBinding(ConstraintLayout root, View divider, ImageView icon, ImageView badge, ImageScaleView image, TextView title, TextView subtitle) {
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.badge = badge;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fields and ids do not always share names: badge is found by the logo id, image by
     * scaleImage, title by hint and subtitle by message. Only divider and icon use ids of the same
     * name.
     */
    public static ItemImageBinding bind(View root) {
        int id;
        id = etalon.sports.ru.experimental.ViewIds.divider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider != null) {
        id = etalon.sports.ru.experimental.ViewIds.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (icon != null) {
        id = etalon.sports.ru.experimental.ViewIds.logo;
        ImageView badge = (ImageView) ViewBindings.findChildViewById(root, id);
        if (badge != null) {
        id = etalon.sports.ru.experimental.ViewIds.scaleImage;
        // The lookup returns a plain View, so this cast throws ClassCastException if the view
        // under this id is not an ImageScaleView.
        ImageScaleView image = (ImageScaleView) ViewBindings.findChildViewById(root, id);
        if (image != null) {
        id = etalon.sports.ru.experimental.ViewIds.hint;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
        id = etalon.sports.ru.experimental.ViewIds.message;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitle != null) {
            // The root is cast only after all six children were found, so a wrongly typed root
            // shows up only for an otherwise complete layout.
            return new ItemImageBinding((ConstraintLayout) root, divider, icon, badge, image, title, subtitle);
        }}}}}}
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
