/*
 * Ties layout summary_live_other_event to a binding of an ImageView icon, a title TextView and a
 * score TextView under a LinearLayout root. bind backs both inflate overloads and yields the
 * binding only when all three views are found.
 */
package etalon.sports.ru.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * A period or score row of the live feed (layout summary_live_other_event).
 */
public final class ItemMatchSummaryLiveOtherEventBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView txtScore;

    private ItemMatchSummaryLiveOtherEventBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView txtScore) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.txtScore = txtScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryLiveOtherEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryLiveOtherEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_live_other_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryLiveOtherEventBinding bind(@NonNull View view) {
        int id;
        // Lookups go icon, title, txtScore; the first one missing ends the block with id still set
        // to it. So for a layout lacking title and txtScore, the message names title.
        missingId: {
            id = R.id.icon;
            // The assignment fixes the generic return type, so a view with id icon that is not an
            // ImageView throws ClassCastException here.
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missingId;
            id = R.id.txtScore;
            TextView txtScore = ViewBindings.findChildViewById(view, id);
            if (txtScore == null) break missingId;
            return new ItemMatchSummaryLiveOtherEventBinding((LinearLayout) view, icon, title, txtScore);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
