/*
 * Wraps the activity_new_app layout: a LinearLayout root with two ImageViews, imgClose and
 * imgAppLogo, and three TextViews, caption, subtitle and title. Only bind is offered, so the
 * caller puts the layout on screen itself and passes the root in. bind looks up the five views in
 * order and throws at the first missing one, so a built binding has no null field.
 */
package etalon.sports.ru.experimental.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the update screen (layout activity_new_app): logo, title, text, store button and close.
 */
public final class ActivityNewAppBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView imgClose;
    public final ImageView imgAppLogo;
    public final TextView caption;
    public final TextView subtitle;
    public final TextView title;

    private ActivityNewAppBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose, @NonNull ImageView imgAppLogo, @NonNull TextView caption, @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = root;
        this.imgClose = imgClose;
        this.imgAppLogo = imgAppLogo;
        this.caption = caption;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityNewAppBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so after a break it names the absent view. For
        // example, it is R.id.subtitle when close, logo and caption were found.
        int id;
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(view, id);
            if (imgClose == null) break missingId;
            id = R.id.imgAppLogo;
            ImageView imgAppLogo = ViewBindings.findChildViewById(view, id);
            if (imgAppLogo == null) break missingId;
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            // Throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityNewAppBinding((LinearLayout) view, imgClose, imgAppLogo, caption, subtitle, title);
        }
        // getResourceName gives the id's package:id/name text for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
