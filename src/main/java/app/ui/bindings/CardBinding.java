/*
 * Binds a card layout with a ConstraintLayout root to typed fields. bind looks up five children by
 * ID in a fixed order, stops at the first absent one, and uses the root as both root and
 * container. The constructor is private, so bind is the only way to get an instance.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.user.ui.NotificationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    private CardBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull ConstraintLayout container, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View divider) {
        this.root = root;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Returns the view that was passed to bind, which is the same object as container.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so on failure it names the child whose lookup
        // returned null.
        int id;
        id = NotificationIds.logo_img;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = NotificationIds.card_badge_img;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
                // container is rootView itself and needs no lookup, so it can never be reported
                // missing; a root of another type throws ClassCastException here instead.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = NotificationIds.card_title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = NotificationIds.card_subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = NotificationIds.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            return new CardBinding((ConstraintLayout) rootView, iconImage, badgeImage, container, title, subtitle, divider);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. For example, if the badge is absent, id is
        // still card_badge_img and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
