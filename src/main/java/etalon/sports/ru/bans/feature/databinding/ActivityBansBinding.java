/*
 * Wraps the inflated activity_bans layout, giving typed access to its toolbar, ban type radio
 * group and days field. Both inflate overloads end in bind, which looks up each required child by
 * id and builds the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package etalon.sports.ru.bans.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the ban screen (layout activity_bans): the ban type choice and the days input.
 */
public final class ActivityBansBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;
    public final RadioGroup rgBanType;
    public final EditText etBanDays;

    private ActivityBansBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull RadioGroup rgBanType, @NonNull EditText etBanDays) {
        this.root = root;
        this.toolbar = toolbar;
        this.rgBanType = rgBanType;
        this.etBanDays = etBanDays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBansBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes from XML are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, because an attached inflate returns the parent rather than
        // the layout root that bind needs; attaching is then done by hand, so parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_bans, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityBansBinding bind(@NonNull View view) {
        int id;
        // id keeps the last id tried, so a break from this block leaves it at the first missing
        // view.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.rgBanType;
            RadioGroup rgBanType = ViewBindings.findChildViewById(view, id);
            if (rgBanType == null) break missingId;
            id = R.id.etBanDays;
            EditText etBanDays = ViewBindings.findChildViewById(view, id);
            if (etBanDays == null) break missingId;
            return new ActivityBansBinding((LinearLayout) view, toolbar, rgBanType, etBanDays);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
