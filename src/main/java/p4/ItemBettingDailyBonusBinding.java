/*
 * Gives typed access to the daily bonus row, whose one required child is the days RecyclerView.
 * inflate creates the item_betting_daily_bonus view, attaches it to the parent if asked, and
 * passes it to bind. bind finds the list by id, or throws a NullPointerException naming the
 * missing id.
 */
package p4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the daily bonus row (layout item_betting_daily_bonus): the list of days.
 */
public final class ItemBettingDailyBonusBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final RecyclerView rvDailyBonus;

    private ItemBettingDailyBonusBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvDailyBonus) {
        this.root = root;
        this.rvDailyBonus = rvDailyBonus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBettingDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBettingDailyBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so bind gets the row itself rather
        // than the parent.
        View view = inflater.inflate(R.layout.item_betting_daily_bonus, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBettingDailyBonusBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.rvDailyBonus;
            RecyclerView rvDailyBonus = ViewBindings.findChildViewById(view, id);
            if (rvDailyBonus == null) break missingId;
            // The row's top view must be a ConstraintLayout for this cast to succeed.
            return new ItemBettingDailyBonusBinding((ConstraintLayout) view, rvDailyBonus);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
