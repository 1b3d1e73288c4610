/*
 * Binds a full-screen layout with a ConstraintLayout root to eighteen typed child fields. bind
 * looks up each child by ID one at a time, nesting each next lookup inside the null check of the
 * one before, and builds the binding only when all eighteen are found. A single missing child ends
 * the chain and throws with that child's resource name. Several fields are named differently from
 * the IDs they are filled from, so the ID, not the field name, tells which view a field holds.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.user.ui.NotificationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds the child found under NotificationIds.container, kept as a plain View.
     */
    @NonNull
    public final View topDivider;

    /**
     * Holds the child found under NotificationIds.icon, kept as a plain View.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Holds the FrameLayout found under NotificationIds.logo, not the root.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Filled from NotificationIds.logo_img, a separate lookup from the logo frame held in
     * container.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * Filled from NotificationIds.icon_img; it is a different view from bottomDivider, which comes
     * from NotificationIds.icon.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final View separatorView;

    /**
     * Holds the child found under NotificationIds.shadow as a plain View; separatorView is filled
     * the same way from NotificationIds.separator.
     */
    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView teamText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    /**
     * Filled from NotificationIds.extra_text, the last lookup in bind.
     */
    @NonNull
    public final TextView extraText;

    /**
     * The constructor is private, so instances come only from bind. Fields are assigned by
     * parameter position, and bind's call must keep that order.
     */
    private FullScreenBinding(@NonNull ConstraintLayout root, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull FrameLayout container, @NonNull ImageView logoImage,
            @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull ImageView badgeImage, @NonNull View separatorView, @NonNull View shadowView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView scoreText, @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView teamText, @NonNull TextView dateText,
            @NonNull TextView countText, @NonNull TextView extraText) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.separatorView = separatorView;
        this.shadowView = shadowView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.teamText = teamText;
        this.dateText = dateText;
        this.countText = countText;
        this.extraText = extraText;
    }

    /**
     * Returns the rootView that bind was given, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FullScreenBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup and read only on the failure path, where it
        // identifies the lookup that returned null.
        int id;
        id = NotificationIds.container;
        // Looked up as a plain View with no cast, so any view type under this ID is accepted; only
        // a null result fails.
        View view_container = ViewBindings.findChildViewById(rootView, id);
        if (view_container != null) {
            id = NotificationIds.icon;
            View view_icon = ViewBindings.findChildViewById(rootView, id);
            if (view_icon != null) {
                id = NotificationIds.logo;
                // The result is cast to FrameLayout, so a child of a different type under this ID
                // throws ClassCastException rather than the missing-view error.
                FrameLayout logoFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (logoFrame != null) {
                    id = NotificationIds.logo_img;
                    // Each ImageView and TextView lookup below is cast the same way. A view of the
                    // wrong type fails with ClassCastException, while an absent one falls through
                    // to the throw at the end.
                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logoImage != null) {
                        id = NotificationIds.icon_img;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = NotificationIds.arrow_img;
                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (arrowImage != null) {
                                id = NotificationIds.badge_img;
                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (badgeImage != null) {
                                    id = NotificationIds.separator;
                                    View view_separator = ViewBindings.findChildViewById(rootView, id);
                                    if (view_separator != null) {
                                        id = NotificationIds.shadow;
                                        View view_shadow = ViewBindings.findChildViewById(rootView, id);
                                        if (view_shadow != null) {
                                            id = NotificationIds.title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (title != null) {
                                                id = NotificationIds.subtitle;
                                                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitle != null) {
                                                    id = NotificationIds.score;
                                                    TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (score != null) {
                                                        id = NotificationIds.time;
                                                        TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (time != null) {
                                                            id = NotificationIds.status;
                                                            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (status != null) {
                                                                id = NotificationIds.team;
                                                                TextView team = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (team != null) {
                                                                    id = NotificationIds.date;
                                                                    TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (date != null) {
                                                                        id = NotificationIds.count;
                                                                        TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (count != null) {
                                                                            id = NotificationIds.extra_text;
                                                                            TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (extraText != null) {
                                                                                // Arguments map by position: view_container goes to
                                                                                // topDivider, view_icon to bottomDivider and
                                                                                // logoFrame to container, then the rest follow in
                                                                                // lookup order. rootView is cast to ConstraintLayout
                                                                                // here, so a different root type throws
                                                                                // ClassCastException.
                                                                                return new FullScreenBinding((ConstraintLayout) rootView, view_container, view_icon, logoFrame, logoImage, iconImage, arrowImage,
                                                                                        badgeImage, view_separator, view_shadow, title, subtitle, score, time, status, team, date, count, extraText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the score view is absent,
        // the chain stops after the subtitle check succeeds, id holds NotificationIds.score, and
        // the message ends with that resource's package:type/entry name; later IDs such as time
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws NullPointerException instead of returning null, so callers never
        // get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
