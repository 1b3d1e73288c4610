/*
 * Binds a progress item under a ConstraintLayout root: an overlay view, a title, two images, a
 * FrameLayout container, a ProgressBar and two more text views. bind looks them up in field order
 * and throws for the first missing one, so a returned binding has no null fields.
 */
package app.binding.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProgressBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * This is filled from the divider id, not from an id named overlay.
     */
    public final View overlay;
    public final TextView title;
    public final ImageView image;
    public final ImageView thumbnail;
    public final FrameLayout container;
    public final ProgressBar progress;
    public final TextView message;
    public final TextView footer;

    private ItemProgressBinding(ConstraintLayout root, View overlay, TextView title, ImageView image, ImageView thumbnail, FrameLayout container, ProgressBar progress, TextView message, TextView footer) {
        this.root = root;
        this.overlay = overlay;
        this.title = title;
        this.image = image;
        this.thumbnail = thumbnail;
        this.container = container;
        this.progress = progress;
        this.message = message;
        this.footer = footer;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Pairs whose names differ: overlay comes from divider, title from progressTitle, image from
     * icon, thumbnail from logo, container from progressContainer and footer from caption. Only
     * progress and message use ids of their own name.
     */
    public static ItemProgressBinding bind(View root) {
        int id;
        id = etalon.sports.ru.experimental.ViewIds.divider;
        View overlay = ViewBindings.findChildViewById(root, id);
        if (overlay != null) {
        id = etalon.sports.ru.experimental.ViewIds.progressTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
        id = etalon.sports.ru.experimental.ViewIds.icon;
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
        if (image != null) {
        id = etalon.sports.ru.experimental.ViewIds.logo;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, id);
        if (thumbnail != null) {
        id = etalon.sports.ru.experimental.ViewIds.progressContainer;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (container != null) {
        id = etalon.sports.ru.experimental.ViewIds.progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (progress != null) {
        id = etalon.sports.ru.experimental.ViewIds.message;
        TextView message = (TextView) ViewBindings.findChildViewById(root, id);
        if (message != null) {
        id = etalon.sports.ru.experimental.ViewIds.caption;
        TextView footer = (TextView) ViewBindings.findChildViewById(root, id);
        if (footer != null) {
            // The root is cast only here, once all eight children are found; a root of another
            // type then throws ClassCastException.
            return new ItemProgressBinding((ConstraintLayout) root, overlay, title, image, thumbnail, container, progress, message, footer);
        }}}}}}}}
        // id still holds the id of the failed lookup. For example, if the ProgressBar is absent,
        // the message gives the resource name of the progress id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
