/*
 * Ties layout summary_description to a binding holding its LinearLayout root and a single
 * TextView, textView. Both inflate overloads delegate to bind, which performs the one lookup and
 * either returns the binding or throws NullPointerException naming the absent id.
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
 * A caption above a block of the match summary (layout summary_description).
 */
public final class ItemMatchSummaryDescriptionBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView textView;

    private ItemMatchSummaryDescriptionBinding(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_description, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryDescriptionBinding bind(@NonNull View view) {
        int id;
        // There is only one lookup: a missing textView breaks out of the labeled block to the
        // throw, with id still set to R.id.textView.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) break missingId;
            // The cast requires the layout's top view to be a LinearLayout.
            return new ItemMatchSummaryDescriptionBinding((LinearLayout) view, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
