/*
 * Binds a LinearLayout row to two TextViews found by ID; if either is absent, bind throws instead
 * of returning a binding.
 */
package app.ui.rows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TextPairBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            // subtitleText is filled from ViewIds.caption, not from a subtitle ID.
            id = ViewIds.caption;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // rootView is cast only after both lookups succeed, so a root of the wrong type
                // fails here with ClassCastException.
                return new TextPairBinding((LinearLayout) rootView, title, subtitle);
            }
        }
        // id is ViewIds.title if the first lookup failed, otherwise ViewIds.caption, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
