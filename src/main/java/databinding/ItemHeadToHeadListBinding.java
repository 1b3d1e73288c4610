/*
 * Binds one past-meeting row to six required children under a LinearLayout root; bind looks up the
 * home-side views before the score and the away-side views after it. Both inflate overloads create
 * the row and call bind, the only path to the private constructor, so a built binding always has
 * every field set.
 */
package databinding;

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
 * A past meeting of the two teams (layout summary_head_to_head_list).
 */
public final class ItemHeadToHeadListBinding implements ViewBinding {

    /**
     * The root is a LinearLayout, so bind's cast fails with ClassCastException if the layout's
     * root is any other type.
     */
    private final LinearLayout root;
    public final TextView captionText;
    public final ImageView imgHomeLogo;
    /**
     * Required by bind like every other field; the binding itself sets no text or visibility.
     */
    public final TextView txtHomePenalty;
    public final TextView txtScore;
    public final TextView txtAwayPenalty;
    public final ImageView imgAwayLogo;

    private ItemHeadToHeadListBinding(@NonNull LinearLayout root, @NonNull TextView captionText, @NonNull ImageView imgHomeLogo, @NonNull TextView txtHomePenalty, @NonNull TextView txtScore, @NonNull TextView txtAwayPenalty, @NonNull ImageView imgAwayLogo) {
        this.root = root;
        this.captionText = captionText;
        this.imgHomeLogo = imgHomeLogo;
        this.txtHomePenalty = txtHomePenalty;
        this.txtScore = txtScore;
        this.txtAwayPenalty = txtAwayPenalty;
        this.imgAwayLogo = imgAwayLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeadToHeadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadToHeadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; with attachToRoot false the inflater
        // returns the row, which is then added manually when requested.
        View view = inflater.inflate(R.layout.summary_head_to_head_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHeadToHeadListBinding bind(@NonNull View view) {
        int id;
        // The block runs lookups in field order and breaks at the first null, and id always holds
        // the id being checked. For example, a row lacking txtAwayPenalty reports that id and
        // skips imgAwayLogo.
        missingId: {
            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) break missingId;
            id = R.id.imgHomeLogo;
            ImageView imgHomeLogo = ViewBindings.findChildViewById(view, id);
            if (imgHomeLogo == null) break missingId;
            id = R.id.txtHomePenalty;
            TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
            if (txtHomePenalty == null) break missingId;
            id = R.id.txtScore;
            TextView txtScore = ViewBindings.findChildViewById(view, id);
            if (txtScore == null) break missingId;
            id = R.id.txtAwayPenalty;
            TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
            if (txtAwayPenalty == null) break missingId;
            id = R.id.imgAwayLogo;
            ImageView imgAwayLogo = ViewBindings.findChildViewById(view, id);
            if (imgAwayLogo == null) break missingId;
            return new ItemHeadToHeadListBinding((LinearLayout) view, captionText, imgHomeLogo, txtHomePenalty, txtScore, txtAwayPenalty, imgAwayLogo);
        }
        String missingId = view.getResources().getResourceName(id);
        // Failure is raised as a NullPointerException rather than by returning null, so callers
        // never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
