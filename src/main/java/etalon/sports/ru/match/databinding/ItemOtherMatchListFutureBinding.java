/*
 * Binds the six child views of the item_other_match_list_future layout under a ConstraintLayout
 * root. It has the same fields as the cancelled-match binding plus a separate time text. Inflation
 * goes through bind, which resolves each child by ID in a fixed order. A returned binding has
 * every field set; otherwise bind throws with the name of the first missing view.
 */
package etalon.sports.ru.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of a coming match of another tour (layout item_other_match_list_future): teams with logos, date and time.
 */
public final class ItemOtherMatchListFutureBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView imgHomeTeam;
    public final TextView txtHomeTeam;
    public final ImageView imgAwayTeam;
    public final TextView txtAwayTeam;
    public final TextView txtDate;
    public final TextView txtTime;

    private ItemOtherMatchListFutureBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgHomeTeam, @NonNull TextView txtHomeTeam, @NonNull ImageView imgAwayTeam, @NonNull TextView txtAwayTeam, @NonNull TextView txtDate, @NonNull TextView txtTime) {
        this.root = root;
        this.imgHomeTeam = imgHomeTeam;
        this.txtHomeTeam = txtHomeTeam;
        this.imgAwayTeam = imgAwayTeam;
        this.txtAwayTeam = txtAwayTeam;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOtherMatchListFutureBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML layout_ attributes of the root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherMatchListFutureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params; attachment is done afterwards by
        // addView, so bind works on the inflated root.
        View view = inflater.inflate(R.layout.item_other_match_list_future, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemOtherMatchListFutureBinding bind(@NonNull View view) {
        // Tracks the ID being resolved so the exception can report the first one that was not
        // found.
        int id;
        missingId: {
            // Order is home logo and name, away logo and name, date, then time; the first null
            // ends the chain.
            id = R.id.imgHomeTeam;
            ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
            if (imgHomeTeam == null) break missingId;
            id = R.id.txtHomeTeam;
            TextView txtHomeTeam = ViewBindings.findChildViewById(view, id);
            if (txtHomeTeam == null) break missingId;
            id = R.id.imgAwayTeam;
            ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
            if (imgAwayTeam == null) break missingId;
            id = R.id.txtAwayTeam;
            TextView txtAwayTeam = ViewBindings.findChildViewById(view, id);
            if (txtAwayTeam == null) break missingId;
            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(view, id);
            if (txtDate == null) break missingId;
            // txtTime is resolved last, so a layout lacking only the time view fails after all
            // five other lookups succeed.
            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(view, id);
            if (txtTime == null) break missingId;
            // Requires the bound view to be a ConstraintLayout; any other root type makes the cast
            // throw.
            return new ItemOtherMatchListFutureBinding((ConstraintLayout) view, imgHomeTeam, txtHomeTeam, imgAwayTeam, txtAwayTeam, txtDate, txtTime);
        }
        // Example: with txtTime missing, id is R.id.txtTime and the message ends with its name, of
        // the form package:id/txtTime.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
