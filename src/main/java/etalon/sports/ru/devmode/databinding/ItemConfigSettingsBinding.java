/*
 * Binds one row of the local remote-config editor: inflate builds item_config_settings and bind
 * fills tvTitle and etValue, throwing with the first missing id's resource name, so callers get
 * both fields or an exception.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of one local remote-config value (layout item_config_settings): its name and editable value.
 */
public final class ItemConfigSettingsBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView tvTitle;
    public final EditText etValue;

    private ItemConfigSettingsBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle, @NonNull EditText etValue) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.etValue = etValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemConfigSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied; callers that hold a
        // parent can use the three-argument inflate instead.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attached here, so bind receives the layout root; attachToParent true needs a
        // non-null parent for addView.
        View view = inflater.inflate(R.layout.item_config_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemConfigSettingsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // tvTitle is looked up before etValue; if both are missing, the message names tvTitle.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) break missingId;
            id = R.id.etValue;
            EditText etValue = ViewBindings.findChildViewById(view, id);
            if (etValue == null) break missingId;
            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemConfigSettingsBinding((ConstraintLayout) view, tvTitle, etValue);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
