/*
 * Turns the item_betting_large_banner_with_divider layout into a binding that exposes nine child
 * views under a ConstraintLayout root: two ImageViews, a LinearLayout, five TextViews and a plain
 * divider View. The inflate overloads build the tree and hand it to bind. bind resolves each child
 * in a fixed order and throws on the first one missing, so a returned binding never has a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the large betting odds banner (layout item_betting_large_banner_with_divider): the odds block of betting_layout and a bottom divider.
 */
public final class ItemBettingLargeBannerWithDividerBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView ivLogo;
    /**
     * Typed as LinearLayout, so the view with id ltOdds must be a LinearLayout or subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    public final LinearLayout ltOdds;
    public final TextView txtNoOdds;
    public final TextView txtHome;
    public final TextView txtDraw;
    public final TextView txtAway;
    public final ImageView ivArrow;
    public final TextView txtTeamNames;
    /**
     * Declared as plain View, so any view type carrying the dividerBottom id satisfies bind.
     */
    public final View dividerBottom;

    private ItemBettingLargeBannerWithDividerBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivLogo, @NonNull LinearLayout ltOdds, @NonNull TextView txtNoOdds, @NonNull TextView txtHome, @NonNull TextView txtDraw, @NonNull TextView txtAway, @NonNull ImageView ivArrow, @NonNull TextView txtTeamNames, @NonNull View dividerBottom) {
        this.root = root;
        this.ivLogo = ivLogo;
        this.ltOdds = ltOdds;
        this.txtNoOdds = txtNoOdds;
        this.txtHome = txtHome;
        this.txtDraw = txtDraw;
        this.txtAway = txtAway;
        this.ivArrow = ivArrow;
        this.txtTeamNames = txtTeamNames;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBettingLargeBannerWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBettingLargeBannerWithDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_betting_large_banner_with_divider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBettingLargeBannerWithDividerBinding bind(@NonNull View view) {
        int id;
        // Nine lookups run in the order of the fields, and id is reassigned before each. For
        // example, if txtHome and everything after it are missing, the break happens at txtHome
        // and the message names only that id.
        missingId: {
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(view, id);
            if (ivLogo == null) break missingId;
            id = R.id.ltOdds;
            LinearLayout ltOdds = ViewBindings.findChildViewById(view, id);
            if (ltOdds == null) break missingId;
            id = R.id.txtNoOdds;
            TextView txtNoOdds = ViewBindings.findChildViewById(view, id);
            if (txtNoOdds == null) break missingId;
            id = R.id.txtHome;
            TextView txtHome = ViewBindings.findChildViewById(view, id);
            if (txtHome == null) break missingId;
            id = R.id.txtDraw;
            TextView txtDraw = ViewBindings.findChildViewById(view, id);
            if (txtDraw == null) break missingId;
            id = R.id.txtAway;
            TextView txtAway = ViewBindings.findChildViewById(view, id);
            if (txtAway == null) break missingId;
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, id);
            if (ivArrow == null) break missingId;
            id = R.id.txtTeamNames;
            TextView txtTeamNames = ViewBindings.findChildViewById(view, id);
            if (txtTeamNames == null) break missingId;
            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(view, id);
            if (dividerBottom == null) break missingId;
            // Reached only when all nine lookups returned non-null. The root cast needs the
            // inflated view to be a ConstraintLayout.
            return new ItemBettingLargeBannerWithDividerBinding((ConstraintLayout) view, ivLogo, ltOdds, txtNoOdds, txtHome, txtDraw, txtAway, ivArrow, txtTeamNames, dividerBottom);
        }
        // Resolves the failed id to its resource name, so the error shows the layout id rather
        // than a bare number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
