/*
 * Gives typed access to the children of a banner item whose root is a FrameLayout: a title, a
 * subtitle, a caption, an icon and a badge. bind finds them in field order and throws for the
 * first one not present.
 */
package app.binding.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBannerBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView title;
    public final ImageView icon;
    public final ImageView badge;
    /**
     * This field is not looked up; bind stores the root here as well, so container and getRoot
     * refer to the same FrameLayout.
     */
    public final FrameLayout container;
    public final TextView subtitle;
    public final TextView caption;

    private ItemBannerBinding(FrameLayout root, TextView title, ImageView icon, ImageView badge, FrameLayout container, TextView subtitle, TextView caption) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.badge = badge;
        this.container = container;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    public static ItemBannerBinding bind(View root) {
        int id;
        id = etalon.sports.ru.experimental.ViewIds.bannerTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
        id = etalon.sports.ru.experimental.ViewIds.bannerIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (icon != null) {
        id = etalon.sports.ru.experimental.ViewIds.bannerBadge;
        ImageView badge = (ImageView) ViewBindings.findChildViewById(root, id);
        if (badge != null) {
        // The cast sits between the badge and subtitle lookups. A root that is not a FrameLayout
        // fails with ClassCastException once title, icon and badge have been found.
        FrameLayout container = (FrameLayout) root;
        id = etalon.sports.ru.experimental.ViewIds.bannerSubtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitle != null) {
        id = etalon.sports.ru.experimental.ViewIds.caption;
        TextView caption = (TextView) ViewBindings.findChildViewById(root, id);
        if (caption != null) {
            return new ItemBannerBinding(container, title, icon, badge, container, subtitle, caption);
        }}}}}
        // The message carries the resource name of the last id tried, which is the one whose view
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
