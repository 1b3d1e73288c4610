/*
 * Ties layout summary_live_change_score_event to a binding of six child views under a LinearLayout
 * root: a top divider, a player image and four TextViews for name, assist, time and description.
 * Both inflate overloads finish in bind. It returns the binding only after all six lookups
 * succeed, and otherwise throws NullPointerException naming the first absent id.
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
 * A goal of the live feed (layout summary_live_change_score_event): scorer, assist, minute.
 */
public final class ItemMatchSummaryLiveChangeScoreEventBinding implements ViewBinding {

    private final LinearLayout root;
    public final View topDivider;
    public final ImageView imgPlayer;
    public final TextView txtPlayerName;
    public final TextView txtPlayerAssist;
    public final TextView txtTime;
    public final TextView txtDescription;

    private ItemMatchSummaryLiveChangeScoreEventBinding(@NonNull LinearLayout root, @NonNull View topDivider, @NonNull ImageView imgPlayer, @NonNull TextView txtPlayerName, @NonNull TextView txtPlayerAssist, @NonNull TextView txtTime, @NonNull TextView txtDescription) {
        this.root = root;
        this.topDivider = topDivider;
        this.imgPlayer = imgPlayer;
        this.txtPlayerName = txtPlayerName;
        this.txtPlayerAssist = txtPlayerAssist;
        this.txtTime = txtTime;
        this.txtDescription = txtDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryLiveChangeScoreEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryLiveChangeScoreEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_live_change_score_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryLiveChangeScoreEventBinding bind(@NonNull View view) {
        int id;
        // id is updated before each of the six lookups in field order, so a miss reports the
        // earliest absent view. For example, with txtTime and txtDescription both absent, only
        // txtTime is named.
        missingId: {
            id = R.id.topDivider;
            // topDivider is typed as plain View, so any view class with this id is accepted.
            View topDivider = ViewBindings.findChildViewById(view, id);
            if (topDivider == null) break missingId;
            id = R.id.imgPlayer;
            ImageView imgPlayer = ViewBindings.findChildViewById(view, id);
            if (imgPlayer == null) break missingId;
            id = R.id.txtPlayerName;
            TextView txtPlayerName = ViewBindings.findChildViewById(view, id);
            if (txtPlayerName == null) break missingId;
            id = R.id.txtPlayerAssist;
            TextView txtPlayerAssist = ViewBindings.findChildViewById(view, id);
            if (txtPlayerAssist == null) break missingId;
            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(view, id);
            if (txtTime == null) break missingId;
            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(view, id);
            if (txtDescription == null) break missingId;
            // The root must be a LinearLayout for this cast to succeed.
            return new ItemMatchSummaryLiveChangeScoreEventBinding((LinearLayout) view, topDivider, imgPlayer, txtPlayerName, txtPlayerAssist, txtTime, txtDescription);
        }
        // getResourceName converts the remembered int id into package:type/name for the exception
        // text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
