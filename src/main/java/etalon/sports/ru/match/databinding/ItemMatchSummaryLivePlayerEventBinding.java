/*
 * Ties layout summary_live_player_event to a binding of an ImageView icon and three TextViews,
 * textA, textB and textC, under a LinearLayout root. Both inflate overloads hand the view to bind,
 * which checks the four ids in that order and builds the binding only when none is missing.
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
 * A player event (card, foul...) of the live feed (layout summary_live_player_event).
 */
public final class ItemMatchSummaryLivePlayerEventBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView icon;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    private ItemMatchSummaryLivePlayerEventBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC) {
        this.root = root;
        this.icon = icon;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryLivePlayerEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryLivePlayerEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_live_player_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryLivePlayerEventBinding bind(@NonNull View view) {
        int id;
        // id holds the current lookup when a break occurs, so the exception names the first absent
        // view; with textB and textC both absent, only textB is reported.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;
            id = R.id.textA;
            TextView textA = ViewBindings.findChildViewById(view, id);
            if (textA == null) break missingId;
            id = R.id.textB;
            TextView textB = ViewBindings.findChildViewById(view, id);
            if (textB == null) break missingId;
            id = R.id.textC;
            TextView textC = ViewBindings.findChildViewById(view, id);
            if (textC == null) break missingId;
            // The root is cast to LinearLayout, so any other top view type throws
            // ClassCastException.
            return new ItemMatchSummaryLivePlayerEventBinding((LinearLayout) view, icon, textA, textB, textC);
        }
        // getResourceName turns the int id into package:type/name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
