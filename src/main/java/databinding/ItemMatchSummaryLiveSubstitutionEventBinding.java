/*
 * Binds one substitution entry of the live feed to four required text views under a LinearLayout
 * root. The inflate overloads create the entry and forward it to bind. bind also works on an
 * already inflated entry, and on both paths construction happens only after every view is found.
 */
package databinding;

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
 * A substitution of the live feed (layout summary_live_substitution_event).
 */
public final class ItemMatchSummaryLiveSubstitutionEventBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView txtMinute;
    public final TextView txtPlayerIn;
    public final TextView txtPlayerOut;
    public final TextView txtNote;

    private ItemMatchSummaryLiveSubstitutionEventBinding(@NonNull LinearLayout root, @NonNull TextView txtMinute, @NonNull TextView txtPlayerIn, @NonNull TextView txtPlayerOut, @NonNull TextView txtNote) {
        this.root = root;
        this.txtMinute = txtMinute;
        this.txtPlayerIn = txtPlayerIn;
        this.txtPlayerOut = txtPlayerOut;
        this.txtNote = txtNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryLiveSubstitutionEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attaching, so the entry's root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryLiveSubstitutionEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater never attaches, the value here is always the entry root, which is
        // what bind expects; attaching is done by addView afterwards.
        View view = inflater.inflate(R.layout.summary_live_substitution_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryLiveSubstitutionEventBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Lookups run in field order; the first missing view ends the block with its id still
            // in id.
            id = R.id.txtMinute;
            TextView txtMinute = ViewBindings.findChildViewById(view, id);
            if (txtMinute == null) break missingId;
            id = R.id.txtPlayerIn;
            TextView txtPlayerIn = ViewBindings.findChildViewById(view, id);
            if (txtPlayerIn == null) break missingId;
            id = R.id.txtPlayerOut;
            TextView txtPlayerOut = ViewBindings.findChildViewById(view, id);
            if (txtPlayerOut == null) break missingId;
            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(view, id);
            if (txtNote == null) break missingId;
            // All four views were checked non-null above, so the constructor receives no nulls;
            // the cast needs a LinearLayout root.
            return new ItemMatchSummaryLiveSubstitutionEventBinding((LinearLayout) view, txtMinute, txtPlayerIn, txtPlayerOut, txtNote);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
