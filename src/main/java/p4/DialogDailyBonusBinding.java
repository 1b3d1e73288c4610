/*
 * Gives typed access to the daily bonus dialog's views. inflate builds the dialog_daily_bonus
 * layout, adds it to a parent if asked, then hands the view to bind. bind looks up each required
 * child by id and builds the binding only when all of them are found; otherwise it throws. The
 * constructor is private, so a binding comes only from these static methods, and callers then read
 * the public fields and getRoot.
 */
package p4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the daily bonus dialog (layout dialog_daily_bonus): background, bookmaker logo, title, text, days and buttons.
 */
public final class DialogDailyBonusBinding implements ViewBinding {

    /**
     * bind casts the inflated view to ConstraintLayout, so the layout's top view must be one.
     */
    private final ConstraintLayout root;
    public final ImageView imgBackground;
    public final ImageView btnClose;
    public final ImageView imgBookmakerLogo;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final RecyclerView rvDailyBonus;
    public final TextView btnCallToAction;

    private DialogDailyBonusBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgBackground, @NonNull ImageView btnClose, @NonNull ImageView imgBookmakerLogo, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull RecyclerView rvDailyBonus, @NonNull TextView btnCallToAction) {
        this.root = root;
        this.imgBackground = imgBackground;
        this.btnClose = btnClose;
        this.imgBookmakerLogo = imgBookmakerLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.rvDailyBonus = rvDailyBonus;
        this.btnCallToAction = btnCallToAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the view is neither attached nor given layout params from a parent.
     */
    @NonNull
    public static DialogDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDailyBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and added afterwards. With attaching,
        // LayoutInflater would return the parent instead, but bind needs the inflated root itself.
        View view = inflater.inflate(R.layout.dialog_daily_bonus, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogDailyBonusBinding bind(@NonNull View view) {
        // id always holds the id being looked up. So after a break it names the first child that
        // was not found, such as R.id.tvTitle when the three image views exist but the title does
        // not.
        int id;
        missingId: {
            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(view, id);
            if (imgBackground == null) break missingId;
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose == null) break missingId;
            id = R.id.imgBookmakerLogo;
            ImageView imgBookmakerLogo = ViewBindings.findChildViewById(view, id);
            if (imgBookmakerLogo == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(view, id);
            if (tvDescription == null) break missingId;
            id = R.id.rvDailyBonus;
            RecyclerView rvDailyBonus = ViewBindings.findChildViewById(view, id);
            if (rvDailyBonus == null) break missingId;
            id = R.id.btnCallToAction;
            TextView btnCallToAction = ViewBindings.findChildViewById(view, id);
            if (btnCallToAction == null) break missingId;
            // Reached only when all seven children were found.
            return new DialogDailyBonusBinding((ConstraintLayout) view, imgBackground, btnClose, imgBookmakerLogo, tvTitle, tvDescription, rvDailyBonus, btnCallToAction);
        }
        // getResourceName gives the full package:id/name form, so the message shows which view the
        // layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
