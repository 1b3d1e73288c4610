/*
 * Binds the three text views of the summary_tour layout under a LinearLayout root. inflate creates
 * the tree and delegates to bind, which looks up each child and throws on the first missing one.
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
 * A match of the round in the match summary (layout summary_tour).
 */
public final class ItemMatchSummaryTourBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView secondText;
    public final TextView leagueText;
    public final TextView firstText;

    private ItemMatchSummaryTourBinding(@NonNull LinearLayout root, @NonNull TextView secondText, @NonNull TextView leagueText, @NonNull TextView firstText) {
        this.root = root;
        this.secondText = secondText;
        this.leagueText = leagueText;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryTourBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without XML layout params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView so bind gets the
        // inflated root.
        View view = inflater.inflate(R.layout.summary_tour, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryTourBinding bind(@NonNull View view) {
        // Keeps the ID under lookup so the thrown message names the first absent view.
        int id;
        missingId: {
            // Lookups run as secondText, leagueText, firstText and stop at the first null.
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) break missingId;
            id = R.id.leagueText;
            TextView leagueText = ViewBindings.findChildViewById(view, id);
            if (leagueText == null) break missingId;
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) break missingId;
            // The root must be a LinearLayout, or this cast fails.
            return new ItemMatchSummaryTourBinding((LinearLayout) view, secondText, leagueText, firstText);
        }
        // Example: with firstText missing, id is R.id.firstText and the message ends with its
        // name, of the form package:id/firstText.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
