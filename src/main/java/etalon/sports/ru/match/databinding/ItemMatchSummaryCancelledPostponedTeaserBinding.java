/*
 * Ties layout summary_cancelled_postponed_teaser to a binding with ten typed views under a
 * LinearLayout root: the tournament text, a score layout, each team's image and FormView, a status
 * text, and date and time texts. Inflating always goes through bind, which builds the binding only
 * when all ten ids are found. The class holds no state beyond these view references.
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
import etalon.sports.ru.other.FormView;

/**
 * The teaser of a cancelled or postponed match (layout summary_cancelled_postponed_teaser): teams, forms, date and state.
 */
public final class ItemMatchSummaryCancelledPostponedTeaserBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView txtTournament;
    public final LinearLayout scoreLayout;
    public final ImageView imgHomeTeam;
    public final FormView homeForm;
    public final TextView statusText;
    public final ImageView imgAwayTeam;
    public final FormView awayForm;
    public final TextView dateText;
    public final TextView timeText;

    private ItemMatchSummaryCancelledPostponedTeaserBinding(@NonNull LinearLayout root, @NonNull TextView txtTournament, @NonNull LinearLayout scoreLayout, @NonNull ImageView imgHomeTeam, @NonNull FormView homeForm, @NonNull TextView statusText, @NonNull ImageView imgAwayTeam, @NonNull FormView awayForm, @NonNull TextView dateText, @NonNull TextView timeText) {
        this.root = root;
        this.txtTournament = txtTournament;
        this.scoreLayout = scoreLayout;
        this.imgHomeTeam = imgHomeTeam;
        this.homeForm = homeForm;
        this.statusText = statusText;
        this.imgAwayTeam = imgAwayTeam;
        this.awayForm = awayForm;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryCancelledPostponedTeaserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryCancelledPostponedTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_cancelled_postponed_teaser, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryCancelledPostponedTeaserBinding bind(@NonNull View view) {
        int id;
        // Lookups run in field order and stop at the first null. For example, with both homeForm
        // and awayForm absent, only homeForm is reported, because id last held R.id.homeForm when
        // the block was left.
        missingId: {
            id = R.id.txtTournament;
            TextView txtTournament = ViewBindings.findChildViewById(view, id);
            if (txtTournament == null) break missingId;
            id = R.id.scoreLayout;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(view, id);
            if (scoreLayout == null) break missingId;
            id = R.id.imgHomeTeam;
            ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
            if (imgHomeTeam == null) break missingId;
            id = R.id.homeForm;
            // findChildViewById is generic and takes its type from this assignment, so a view with
            // this id that is not a FormView fails here with ClassCastException rather than
            // returning null.
            FormView homeForm = ViewBindings.findChildViewById(view, id);
            if (homeForm == null) break missingId;
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break missingId;
            id = R.id.imgAwayTeam;
            ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
            if (imgAwayTeam == null) break missingId;
            id = R.id.awayForm;
            FormView awayForm = ViewBindings.findChildViewById(view, id);
            if (awayForm == null) break missingId;
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) break missingId;
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) break missingId;
            // The root is cast to LinearLayout; a layout whose top view has another type would
            // throw ClassCastException at this point.
            return new ItemMatchSummaryCancelledPostponedTeaserBinding((LinearLayout) view, txtTournament, scoreLayout, imgHomeTeam, homeForm, statusText, imgAwayTeam, awayForm, dateText, timeText);
        }
        // Reached only through a break; getResourceName turns the stored int id into its
        // package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
