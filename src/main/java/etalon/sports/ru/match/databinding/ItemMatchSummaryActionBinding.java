/*
 * Ties layout item_match_summary_action to a binding exposing its LinearLayout root and one
 * TextView, caption. bind does the lookup for both inflate overloads, and the one-argument inflate
 * passes a null parent, so the row gets no layout params from a parent.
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
 * An action row of the match summary (layout item_match_summary_action): its caption.
 */
public final class ItemMatchSummaryActionBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView caption;

    private ItemMatchSummaryActionBinding(@NonNull LinearLayout root, @NonNull TextView caption) {
        this.root = root;
        this.caption = caption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_match_summary_action, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryActionBinding bind(@NonNull View view) {
        int id;
        // If caption is missing, the break jumps past the return and the exception names
        // R.id.caption through getResourceName.
        missingId: {
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) break missingId;
            return new ItemMatchSummaryActionBinding((LinearLayout) view, caption);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
