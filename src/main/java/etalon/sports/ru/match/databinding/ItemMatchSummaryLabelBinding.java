/*
 * Ties layout summary_label to a binding that exposes its LinearLayout root and one TextView,
 * text. Both inflate overloads reach bind, which returns the binding only when text is present.
 */
package etalon.sports.ru.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * A block header of the match summary (layout summary_label).
 */
public final class ItemMatchSummaryLabelBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView text;

    private ItemMatchSummaryLabelBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_label, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryLabelBinding bind(@NonNull View view) {
        int id;
        // A missing text view breaks out here to the throw, and the message names R.id.text
        // through getResourceName.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) break missingId;
            // Casting the root requires the layout's top view to be a LinearLayout.
            return new ItemMatchSummaryLabelBinding((LinearLayout) view, text);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
