/*
 * Holds direct references to the views of a header row: three images, a nested container, a spacer
 * and five text views, all under one ConstraintLayout root. Instances come only from bind. It
 * looks up each child in declaration order and stops at the first absent one, so a returned
 * binding never carries a null field.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView logo;
    public final ImageView icon;
    public final ImageView arrow;
    public final ConstraintLayout container;
    /**
     * This is not a separate child: bind fills it with the root itself, so content and getRoot
     * return the same object.
     */
    public final ConstraintLayout content;
    public final Space spacer;
    public final TextView title;
    public final TextView subtitle;
    public final TextView score;
    public final TextView date;
    public final TextView status;

    private ItemHeaderBinding(ConstraintLayout root, ImageView logo, ImageView icon, ImageView arrow, ConstraintLayout container, ConstraintLayout content, Space spacer, TextView title, TextView subtitle, TextView score, TextView date, TextView status) {
        this.root = root;
        this.logo = logo;
        this.icon = icon;
        this.arrow = arrow;
        this.container = container;
        this.content = content;
        this.spacer = spacer;
        this.title = title;
        this.subtitle = subtitle;
        this.score = score;
        this.date = date;
        this.status = status;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each nested if runs only when the previous view was found. The shared id variable therefore
     * still holds the failing lookup's id when control falls to the throw. For example, if title
     * is missing, the message gives the resource name of the title id.
     */
    public static ItemHeaderBinding bind(View root) {
        int id;
        id = resources.PollViewUtils.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(root, id);
        if (logo != null) {
        id = resources.PollViewUtils.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (icon != null) {
        id = resources.PollViewUtils.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, id);
        if (arrow != null) {
        id = resources.PollViewUtils.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (container != null) {
        // The cast happens here, after container is found but before spacer is looked up. A root
        // that is not a ConstraintLayout therefore throws ClassCastException at this point rather
        // than the missing-view exception.
        ConstraintLayout content = (ConstraintLayout) root;
        id = resources.PollViewUtils.spacer;
        Space spacer = (Space) ViewBindings.findChildViewById(root, id);
        if (spacer != null) {
        id = resources.PollViewUtils.title;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
        id = resources.PollViewUtils.subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitle != null) {
        id = resources.PollViewUtils.score;
        TextView score = (TextView) ViewBindings.findChildViewById(root, id);
        if (score != null) {
        id = resources.PollViewUtils.date;
        TextView date = (TextView) ViewBindings.findChildViewById(root, id);
        if (date != null) {
        id = resources.PollViewUtils.status;
        TextView status = (TextView) ViewBindings.findChildViewById(root, id);
        if (status != null) {
            // The root is passed twice, once as the root and once as content.
            return new ItemHeaderBinding(content, logo, icon, arrow, container, content, spacer, title, subtitle, score, date, status);
        }}}}}}}}}}
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
