/*
 * Wraps the item_config_switch layout: a ConstraintLayout root with one SwitchCompat found under
 * R.id.switchConfig. Both inflate overloads end in bind. bind looks the switch up beneath the root
 * and throws if it is absent, so a built binding never holds a null view.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the switch that turns the local remote-config values on (layout item_config_switch).
 */
public final class ItemConfigSwitchBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final SwitchCompat switchConfig;

    private ItemConfigSwitchBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat switchConfig) {
        this.root = root;
        this.switchConfig = switchConfig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemConfigSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when attaching, because with true the inflater would return the
        // parent rather than the new root that bind needs. The parent, if given, still supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_config_switch, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and a null parent then throws here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemConfigSwitchBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.switchConfig;
            SwitchCompat switchConfig = ViewBindings.findChildViewById(view, id);
            if (switchConfig == null) break missingId;
            return new ItemConfigSwitchBinding((ConstraintLayout) view, switchConfig);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
