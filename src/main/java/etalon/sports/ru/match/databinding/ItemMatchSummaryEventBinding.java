/*
 * Ties layout summary_event to a binding holding a subtitle TextView and a title TextView under a
 * LinearLayout root. Both inflate overloads delegate to bind, so every binding, however it was
 * made, has passed the same two lookups.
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
 * A two-sided block of the match summary, goals or red cards (layout summary_event): home lines and away lines.
 */
public final class ItemMatchSummaryEventBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    private ItemMatchSummaryEventBinding(@NonNull LinearLayout root, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryEventBinding bind(@NonNull View view) {
        int id;
        // subtitleText is looked up before titleText, so if both ids are missing the exception
        // names subtitleText, the value id held at the first break.
        missingId: {
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;
            // The root cast assumes a LinearLayout; any other top view type throws
            // ClassCastException.
            return new ItemMatchSummaryEventBinding((LinearLayout) view, subtitleText, titleText);
        }
        // getResourceName renders the int id as package:type/name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
