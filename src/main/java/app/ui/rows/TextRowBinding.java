/*
 * Binds a LinearLayout row to three TextViews found by ID and exposes the root under three fields.
 * bind stops at the first missing child and throws with its resource name.
 */
package app.ui.rows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView extraText;

    /** The privacy overlay (layout_privacy) the row is used as: the root itself. */
    @NonNull
    public final LinearLayout ltPrivacy;

    /**
     * root, container and ltPrivacy all receive the same LinearLayout, because bind passes
     * rootView twice and ltPrivacy copies root.
     */
    private TextRowBinding(@NonNull LinearLayout root, @NonNull TextView labelText, @NonNull LinearLayout container, @NonNull TextView valueText, @NonNull TextView extraText) {
        this.root = root;
        this.labelText = labelText;
        this.container = container;
        this.valueText = valueText;
        this.extraText = extraText;
        this.ltPrivacy = root;
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            // The cast happens after the label lookup succeeds, so a root that is not a
            // LinearLayout but has a label child throws ClassCastException here.
            LinearLayout textFrame = (LinearLayout) rootView;
            id = ViewIds.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value != null) {
                // extraText comes from ViewIds.extra; if the extra view is missing, id stays on
                // that ID for the message below.
                id = ViewIds.extra;
                TextView extra = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (extra != null) {
                    return new TextRowBinding((LinearLayout) rootView, label, textFrame, value, extra);
                }
            }
        }
        // id is label, value or extra, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
