/*
 * Binds a scaled-image item under a ConstraintLayout root: an overlay view, a title, two images,
 * an ImageScaleView, a FrameLayout, a ProgressBar and two text views. bind resolves them in that
 * order, so the first missing child decides the exception message, and a returned binding holds
 * every view.
 */
package app.binding.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.experimental.ImageScaleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemScaleBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final View overlay;
    public final TextView title;
    public final ImageView icon;
    public final ImageView logo;
    public final ImageScaleView image;
    public final FrameLayout container;
    public final ProgressBar progress;
    public final TextView caption;
    public final TextView detail;

    private ItemScaleBinding(ConstraintLayout root, View overlay, TextView title, ImageView icon, ImageView logo, ImageScaleView image, FrameLayout container, ProgressBar progress, TextView caption, TextView detail) {
        this.root = root;
        this.overlay = overlay;
        this.title = title;
        this.icon = icon;
        this.logo = logo;
        this.image = image;
        this.container = container;
        this.progress = progress;
        this.caption = caption;
        this.detail = detail;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Several fields take ids with other names: overlay comes from divider, title from scaleTitle,
     * image from scaleImage, container from scaleContainer and caption from message. icon, logo,
     * progress and detail use ids with their own name.
     */
    public static ItemScaleBinding bind(View root) {
        int id;
        id = etalon.sports.ru.experimental.ViewIds.divider;
        // The divider id is also looked up by the image, progress and search bar bindings, each
        // time under a different field name.
        View overlay = ViewBindings.findChildViewById(root, id);
        if (overlay != null) {
        id = etalon.sports.ru.experimental.ViewIds.scaleTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
        id = etalon.sports.ru.experimental.ViewIds.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (icon != null) {
        id = etalon.sports.ru.experimental.ViewIds.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(root, id);
        if (logo != null) {
        id = etalon.sports.ru.experimental.ViewIds.scaleImage;
        // If the child with this id exists but is not an ImageScaleView, this throws
        // ClassCastException rather than the missing-view exception.
        ImageScaleView image = (ImageScaleView) ViewBindings.findChildViewById(root, id);
        if (image != null) {
        id = etalon.sports.ru.experimental.ViewIds.scaleContainer;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (container != null) {
        id = etalon.sports.ru.experimental.ViewIds.progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (progress != null) {
        id = etalon.sports.ru.experimental.ViewIds.message;
        TextView caption = (TextView) ViewBindings.findChildViewById(root, id);
        if (caption != null) {
        id = etalon.sports.ru.experimental.ViewIds.detail;
        TextView detail = (TextView) ViewBindings.findChildViewById(root, id);
        if (detail != null) {
            return new ItemScaleBinding((ConstraintLayout) root, overlay, title, icon, logo, image, container, progress, caption, detail);
        }}}}}}}}}
        // id holds the last id tried. For example, if the detail view is absent, all eight earlier
        // checks passed and the message names the detail id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
