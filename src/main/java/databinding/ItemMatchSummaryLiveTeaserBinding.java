/*
 * Binds the live match teaser to eleven required children under a LinearLayout root: a nested
 * LinearLayout, team images, score, minute, penalty and status texts, and a progress bar. The
 * inflate overloads build the teaser and hand it to bind. bind finds every child by id in field
 * order and constructs the binding only when all are present; otherwise it throws with the name of
 * the first missing id. The binding sets no values; callers fill the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * The teaser of a live match (layout summary_live_teaser): teams, score, minute and its bar.
 */
public final class ItemMatchSummaryLiveTeaserBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView txtTournament;
    /**
     * A nested container. Because the lookup searches all descendants of the root, views at any
     * depth, including inside this one, are found from the root.
     */
    public final LinearLayout contentLayout;
    public final ImageView imgHomeTeam;
    /**
     * The away score field comes before the home score in the field list, the constructor and
     * bind, so the argument order must be kept in step when this class changes.
     */
    public final TextView scoreAwayText;
    public final TextView minuteText;
    public final TextView scoreHomeText;
    public final ImageView imgAwayTeam;
    public final TextView txtHomePenalty;
    public final TextView txtAwayPenalty;
    public final TextView statusText;
    /**
     * The only ProgressBar child. The generic lookup takes its type from the receiving variable,
     * so the layout view with this id must be a ProgressBar or a subclass, or a ClassCastException
     * follows.
     */
    public final ProgressBar pbTime;

    private ItemMatchSummaryLiveTeaserBinding(@NonNull LinearLayout root, @NonNull TextView txtTournament, @NonNull LinearLayout contentLayout, @NonNull ImageView imgHomeTeam, @NonNull TextView scoreAwayText, @NonNull TextView minuteText, @NonNull TextView scoreHomeText, @NonNull ImageView imgAwayTeam, @NonNull TextView txtHomePenalty, @NonNull TextView txtAwayPenalty, @NonNull TextView statusText, @NonNull ProgressBar pbTime) {
        this.root = root;
        this.txtTournament = txtTournament;
        this.contentLayout = contentLayout;
        this.imgHomeTeam = imgHomeTeam;
        this.scoreAwayText = scoreAwayText;
        this.minuteText = minuteText;
        this.scoreHomeText = scoreHomeText;
        this.imgAwayTeam = imgAwayTeam;
        this.txtHomePenalty = txtHomePenalty;
        this.txtAwayPenalty = txtAwayPenalty;
        this.statusText = statusText;
        this.pbTime = pbTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryLiveTeaserBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached teaser; the caller adds getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryLiveTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the teaser root rather than the parent, which
        // bind's LinearLayout cast depends on.
        View view = inflater.inflate(R.layout.summary_live_teaser, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryLiveTeaserBinding bind(@NonNull View view) {
        int id;
        // With eleven lookups, a layout missing both minuteText and pbTime reports only
        // minuteText, since the block breaks at the first null and the later lookups never run.
        missingId: {
            id = R.id.txtTournament;
            TextView txtTournament = ViewBindings.findChildViewById(view, id);
            if (txtTournament == null) break missingId;
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;
            id = R.id.imgHomeTeam;
            ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
            if (imgHomeTeam == null) break missingId;
            id = R.id.scoreAwayText;
            TextView scoreAwayText = ViewBindings.findChildViewById(view, id);
            if (scoreAwayText == null) break missingId;
            id = R.id.minuteText;
            TextView minuteText = ViewBindings.findChildViewById(view, id);
            if (minuteText == null) break missingId;
            id = R.id.scoreHomeText;
            TextView scoreHomeText = ViewBindings.findChildViewById(view, id);
            if (scoreHomeText == null) break missingId;
            id = R.id.imgAwayTeam;
            ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
            if (imgAwayTeam == null) break missingId;
            id = R.id.txtHomePenalty;
            TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
            if (txtHomePenalty == null) break missingId;
            id = R.id.txtAwayPenalty;
            TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
            if (txtAwayPenalty == null) break missingId;
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break missingId;
            id = R.id.pbTime;
            ProgressBar pbTime = ViewBindings.findChildViewById(view, id);
            if (pbTime == null) break missingId;
            // Arguments must follow the constructor's parameter order. Several share a type, such
            // as the two score texts, so swapping them would still compile while filling the wrong
            // fields.
            return new ItemMatchSummaryLiveTeaserBinding((LinearLayout) view, txtTournament, contentLayout, imgHomeTeam, scoreAwayText, minuteText, scoreHomeText, imgAwayTeam, txtHomePenalty, txtAwayPenalty, statusText, pbTime);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
