/*
 * Holds typed references to the ten child views of the summary_result_teaser layout, so callers
 * can set texts and images without repeated ID lookups. Both inflate overloads create the view
 * tree and pass it to bind. A caller that already has an inflated view calls bind directly. bind
 * resolves every child by ID and hands them to the private constructor, and the resulting
 * references are final, so they stay tied to that one view tree.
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
 * The teaser of a finished match (layout summary_result_teaser): teams, score and penalties.
 */
public final class ItemMatchSummaryResultTeaserBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given.
     */
    private final LinearLayout root;
    public final TextView txtTournament;
    public final TextView timeText;
    public final LinearLayout scoreLayout;
    public final ImageView imgHomeTeam;
    public final TextView awayScore;
    public final TextView period;
    public final TextView homeScore;
    public final ImageView imgAwayTeam;
    public final TextView txtHomePenalty;
    public final TextView txtAwayPenalty;

    private ItemMatchSummaryResultTeaserBinding(@NonNull LinearLayout root, @NonNull TextView txtTournament, @NonNull TextView timeText, @NonNull LinearLayout scoreLayout, @NonNull ImageView imgHomeTeam, @NonNull TextView awayScore, @NonNull TextView period, @NonNull TextView homeScore, @NonNull ImageView imgAwayTeam, @NonNull TextView txtHomePenalty, @NonNull TextView txtAwayPenalty) {
        this.root = root;
        this.txtTournament = txtTournament;
        this.timeText = timeText;
        this.scoreLayout = scoreLayout;
        this.imgHomeTeam = imgHomeTeam;
        this.awayScore = awayScore;
        this.period = period;
        this.homeScore = homeScore;
        this.imgAwayTeam = imgAwayTeam;
        this.txtHomePenalty = txtHomePenalty;
        this.txtAwayPenalty = txtAwayPenalty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryResultTeaserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root, so the root's layout_
        // attributes from the XML are dropped and the container that later adds the view supplies
        // its params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryResultTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout_ attributes are turned into params of the
        // parent's type, but attaching is always deferred to addView below, so bind receives the
        // inflated root rather than the parent.
        View view = inflater.inflate(R.layout.summary_result_teaser, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryResultTeaserBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up, so the first failed lookup can name exactly that
        // view in the exception.
        int id;
        missingId: {
            id = R.id.txtTournament;
            // findChildViewById searches below the root; the lookups run in this order and the
            // block is left at the first null.
            TextView txtTournament = ViewBindings.findChildViewById(view, id);
            if (txtTournament == null) break missingId;
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) break missingId;
            id = R.id.scoreLayout;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(view, id);
            if (scoreLayout == null) break missingId;
            id = R.id.imgHomeTeam;
            ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
            if (imgHomeTeam == null) break missingId;
            id = R.id.awayScore;
            TextView awayScore = ViewBindings.findChildViewById(view, id);
            if (awayScore == null) break missingId;
            id = R.id.period;
            TextView period = ViewBindings.findChildViewById(view, id);
            if (period == null) break missingId;
            id = R.id.homeScore;
            TextView homeScore = ViewBindings.findChildViewById(view, id);
            if (homeScore == null) break missingId;
            id = R.id.imgAwayTeam;
            ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
            if (imgAwayTeam == null) break missingId;
            id = R.id.txtHomePenalty;
            TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
            if (txtHomePenalty == null) break missingId;
            id = R.id.txtAwayPenalty;
            TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
            if (txtAwayPenalty == null) break missingId;
            // The cast requires the bound view to be a LinearLayout; passing any other root type
            // throws ClassCastException.
            return new ItemMatchSummaryResultTeaserBinding((LinearLayout) view, txtTournament, timeText, scoreLayout, imgHomeTeam, awayScore, period, homeScore, imgAwayTeam, txtHomePenalty, txtAwayPenalty);
        }
        // Example: if txtTournament is found but timeText is not, id still holds R.id.timeText,
        // getResourceName returns a name of the form package:id/timeText, and that name is
        // appended to the message.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than returning null, so any binding a
        // caller receives has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
