/*
 * Binds the match info block to three required text views under a LinearLayout root; inflate
 * builds the block, and bind finds each text view, building the binding only when all three exist.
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
 * The match info block of the summary (layout summary_info): tournament, venue and referee.
 */
public final class ItemMatchSummaryInfoBinding implements ViewBinding {

    /**
     * Returned by getRoot as the block's outermost view; all the child fields lie beneath it.
     */
    private final LinearLayout root;
    public final TextView centerText;
    public final TextView rightText;
    public final TextView txtReferee;

    private ItemMatchSummaryInfoBinding(@NonNull LinearLayout root, @NonNull TextView centerText, @NonNull TextView rightText, @NonNull TextView txtReferee) {
        this.root = root;
        this.centerText = centerText;
        this.rightText = rightText;
        this.txtReferee = txtReferee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The block is created detached; the caller must add getRoot() to a container to show it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the block's own root; the parent, when given,
        // only supplies layout params.
        View view = inflater.inflate(R.layout.summary_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryInfoBinding bind(@NonNull View view) {
        int id;
        // With centerText present but rightText missing, id is R.id.rightText at the break and
        // txtReferee is never searched.
        missingId: {
            id = R.id.centerText;
            TextView centerText = ViewBindings.findChildViewById(view, id);
            if (centerText == null) break missingId;
            id = R.id.rightText;
            TextView rightText = ViewBindings.findChildViewById(view, id);
            if (rightText == null) break missingId;
            id = R.id.txtReferee;
            TextView txtReferee = ViewBindings.findChildViewById(view, id);
            if (txtReferee == null) break missingId;
            return new ItemMatchSummaryInfoBinding((LinearLayout) view, centerText, rightText, txtReferee);
        }
        String missingId = view.getResources().getResourceName(id);
        // The exception carries the resource name from the line above, so the failing id is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
