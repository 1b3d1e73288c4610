/*
 * Wraps one inflated item_betting_daily_bonus_reward layout with typed fields for its two divider
 * views, icon and the reward and day texts. Inflation is a thin step in front of bind, which finds
 * the five children in a fixed order under a ConstraintLayout root and fails fast with a
 * NullPointerException carrying the first missing id's resource name.
 */
package etalon.sports.ru.betting.databinding;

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
 * Binding of one day of the daily bonus (layout item_betting_daily_bonus_reward): day label, icon, reward text and the dividers between days.
 */
public final class ItemBettingDailyBonusRewardBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final View dividerStart;
    public final ImageView icon;
    public final View dividerEnd;
    public final TextView txtDailyReward;
    public final TextView txtDay;

    private ItemBettingDailyBonusRewardBinding(@NonNull ConstraintLayout root, @NonNull View dividerStart, @NonNull ImageView icon, @NonNull View dividerEnd, @NonNull TextView txtDailyReward, @NonNull TextView txtDay) {
        this.root = root;
        this.dividerStart = dividerStart;
        this.icon = icon;
        this.dividerEnd = dividerEnd;
        this.txtDailyReward = txtDailyReward;
        this.txtDay = txtDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBettingDailyBonusRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBettingDailyBonusRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflating unattached, because an attached inflate
        // returns the parent and bind needs the layout's own root; passing attachToParent true
        // with a null parent ends in a NullPointerException at addView.
        View view = inflater.inflate(R.layout.item_betting_daily_bonus_reward, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBettingDailyBonusRewardBinding bind(@NonNull View view) {
        int id;
        // Lookups run dividerStart, icon, dividerEnd, txtDailyReward, txtDay; if icon and txtDay
        // were both absent, the break happens at icon and id still holds R.id.icon, so only icon
        // is named.
        missingId: {
            id = R.id.dividerStart;
            View dividerStart = ViewBindings.findChildViewById(view, id);
            if (dividerStart == null) break missingId;
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;
            id = R.id.dividerEnd;
            View dividerEnd = ViewBindings.findChildViewById(view, id);
            if (dividerEnd == null) break missingId;
            id = R.id.txtDailyReward;
            TextView txtDailyReward = ViewBindings.findChildViewById(view, id);
            if (txtDailyReward == null) break missingId;
            id = R.id.txtDay;
            TextView txtDay = ViewBindings.findChildViewById(view, id);
            if (txtDay == null) break missingId;
            return new ItemBettingDailyBonusRewardBinding((ConstraintLayout) view, dividerStart, icon, dividerEnd, txtDailyReward, txtDay);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
