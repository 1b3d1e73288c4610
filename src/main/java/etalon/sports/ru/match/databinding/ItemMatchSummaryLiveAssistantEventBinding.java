/*
 * Ties layout summary_live_assistant_event to a binding with one TextView, subtitle, under a
 * LinearLayout root. bind serves both inflate overloads and throws NullPointerException naming the
 * id when subtitle is not found among the root's views.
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
 * A VAR row of the live feed (layout summary_live_assistant_event).
 */
public final class ItemMatchSummaryLiveAssistantEventBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView subtitle;

    private ItemMatchSummaryLiveAssistantEventBinding(@NonNull LinearLayout root, @NonNull TextView subtitle) {
        this.root = root;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryLiveAssistantEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryLiveAssistantEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_live_assistant_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryLiveAssistantEventBinding bind(@NonNull View view) {
        int id;
        // With a single lookup, the only id this block can report is R.id.subtitle.
        missingId: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) break missingId;
            // A top view that is not a LinearLayout would throw ClassCastException on this cast.
            return new ItemMatchSummaryLiveAssistantEventBinding((LinearLayout) view, subtitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
