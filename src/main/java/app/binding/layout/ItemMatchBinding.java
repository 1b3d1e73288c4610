/*
 * Binds a match row: five images, a nested container, a spacer and eight text views under a
 * ConstraintLayout root. bind looks up each child by a resource id that often differs from the
 * field it fills, so the field name alone does not say which view in the layout it points to.
 * Lookups run in field order, and the first missing child ends the search with an exception naming
 * it.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMatchBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView teamLogo1;
    public final ImageView teamLogo2;
    public final ImageView badge;
    public final ConstraintLayout container;
    /**
     * This is the same object as the root; bind passes the root for both.
     */
    public final ConstraintLayout content;
    public final Space spacer;
    public final TextView title;
    public final TextView subtitle;
    public final TextView scoreHome;
    public final TextView scoreAway;
    public final TextView time;
    public final TextView status;
    public final TextView venue;
    public final TextView note;

    private ItemMatchBinding(ConstraintLayout root, ImageView leftIcon, ImageView rightIcon, ImageView teamLogo1, ImageView teamLogo2, ImageView badge, ConstraintLayout container, ConstraintLayout content, Space spacer, TextView title, TextView subtitle, TextView scoreHome, TextView scoreAway, TextView time, TextView status, TextView venue, TextView note) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.teamLogo1 = teamLogo1;
        this.teamLogo2 = teamLogo2;
        this.badge = badge;
        this.container = container;
        this.content = content;
        this.spacer = spacer;
        this.title = title;
        this.subtitle = subtitle;
        this.scoreHome = scoreHome;
        this.scoreAway = scoreAway;
        this.time = time;
        this.status = status;
        this.venue = venue;
        this.note = note;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Pairing of ids to fields: leftIcon from logo, teamLogo1 from teamLogo, teamLogo2 from icon,
     * badge from arrow, title from headline, subtitle from title, time from subtitle, status from
     * score, venue from date and note from status. rightIcon, container, spacer, scoreHome and
     * scoreAway use ids of their own name. Changing one of these id constants changes which view a
     * field receives.
     */
    public static ItemMatchBinding bind(View root) {
        int id;
        id = resources.PollViewUtils.logo;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (leftIcon != null) {
        id = resources.PollViewUtils.rightIcon;
        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (rightIcon != null) {
        id = resources.PollViewUtils.teamLogo;
        ImageView teamLogo1 = (ImageView) ViewBindings.findChildViewById(root, id);
        if (teamLogo1 != null) {
        id = resources.PollViewUtils.icon;
        ImageView teamLogo2 = (ImageView) ViewBindings.findChildViewById(root, id);
        if (teamLogo2 != null) {
        id = resources.PollViewUtils.arrow;
        ImageView badge = (ImageView) ViewBindings.findChildViewById(root, id);
        if (badge != null) {
        id = resources.PollViewUtils.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (container != null) {
        // The root is cast before the spacer lookup, so a root of another type fails with
        // ClassCastException even when later children are missing.
        ConstraintLayout content = (ConstraintLayout) root;
        id = resources.PollViewUtils.spacer;
        Space spacer = (Space) ViewBindings.findChildViewById(root, id);
        if (spacer != null) {
        id = resources.PollViewUtils.headline;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
        id = resources.PollViewUtils.title;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitle != null) {
        id = resources.PollViewUtils.scoreHome;
        TextView scoreHome = (TextView) ViewBindings.findChildViewById(root, id);
        if (scoreHome != null) {
        id = resources.PollViewUtils.scoreAway;
        TextView scoreAway = (TextView) ViewBindings.findChildViewById(root, id);
        if (scoreAway != null) {
        id = resources.PollViewUtils.subtitle;
        TextView time = (TextView) ViewBindings.findChildViewById(root, id);
        if (time != null) {
        id = resources.PollViewUtils.score;
        TextView status = (TextView) ViewBindings.findChildViewById(root, id);
        if (status != null) {
        id = resources.PollViewUtils.date;
        TextView venue = (TextView) ViewBindings.findChildViewById(root, id);
        if (venue != null) {
        id = resources.PollViewUtils.status;
        TextView note = (TextView) ViewBindings.findChildViewById(root, id);
        if (note != null) {
            return new ItemMatchBinding(content, leftIcon, rightIcon, teamLogo1, teamLogo2, badge, container, content, spacer, title, subtitle, scoreHome, scoreAway, time, status, venue, note);
        }}}}}}}}}}}}}}}
        // This is reached only when some lookup returned null. Because id is updated before each
        // lookup, getResourceName reports the id of that lookup; for instance, it gives the score
        // id when the view for the status field is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
