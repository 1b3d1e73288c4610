/*
 * Gives typed access to the six child views of the summary_standing_team layout, whose root must
 * be a LinearLayout. The inflate overloads build the view tree and hand it to bind. bind on its
 * own serves a view inflated elsewhere. It looks up each child and throws on the first one it
 * cannot find, so a returned binding is always complete.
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
 * A standings row of the match summary (layout summary_standing_team).
 */
public final class ItemMatchSummaryStandingTeamBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView footerText;
    public final ImageView imgLogo;
    public final TextView captionText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    private ItemMatchSummaryStandingTeamBinding(@NonNull LinearLayout root, @NonNull TextView footerText, @NonNull ImageView imgLogo, @NonNull TextView captionText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.root = root;
        this.footerText = footerText;
        this.imgLogo = imgLogo;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMatchSummaryStandingTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied, and the view takes its
        // params from whatever later adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSummaryStandingTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build matching layout params; attaching happens
        // separately so bind gets the row's own root.
        View view = inflater.inflate(R.layout.summary_standing_team, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMatchSummaryStandingTeamBinding bind(@NonNull View view) {
        // Records the ID of the lookup in progress; after a break it is the first ID that was not
        // found.
        int id;
        missingId: {
            // Children are looked up in this order, footerText first, and the chain stops at the
            // first absent one.
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) break missingId;
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(view, id);
            if (imgLogo == null) break missingId;
            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) break missingId;
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) break missingId;
            // The bound view itself must be a LinearLayout or the cast throws ClassCastException.
            return new ItemMatchSummaryStandingTeamBinding((LinearLayout) view, footerText, imgLogo, captionText, subtitleText, titleText, valueText);
        }
        // Example: if only valueText is absent, every earlier lookup succeeds, id is
        // R.id.valueText, and the exception message ends with its resource name, of the form
        // package:id/valueText.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
