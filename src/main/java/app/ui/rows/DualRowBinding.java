/*
 * Binds a row layout with a ConstraintLayout root to four text children and to the root itself.
 * bind looks up the children by ID in order, stops at the first missing one, and throws with its
 * resource name.
 */
package app.ui.rows;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView valueText;

    private DualRowBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout container, @NonNull TextView dateText,
            @NonNull TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.dateText = dateText;
        this.valueText = valueText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DualRowBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the failure message can name it.
        int id;
        id = ViewIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ViewIds.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // container is the root view cast, not a lookup, so it can never be reported
                // missing.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ViewIds.caption;
                // dateText is filled from ViewIds.caption, and valueText below from
                // ViewIds.amount; the field names differ from the IDs.
                TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (date != null) {
                    id = ViewIds.amount;
                    TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (value != null) {
                        return new DualRowBinding((ConstraintLayout) rootView, title, subtitle, container, date, value);
                    }
                }
            }
        }
        // For example, with title and subtitle present but no caption view, id is ViewIds.caption
        // here and the amount lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
