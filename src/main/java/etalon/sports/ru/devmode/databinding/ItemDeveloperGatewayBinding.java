/*
 * Wraps the item_developer_gateway layout: a LinearLayout root holding the etGateway input and the
 * saveButton and resetButton text views. Each inflate path ends in bind, which looks the three
 * views up in that order beneath the root and throws at the first one absent. A built binding
 * therefore holds all three.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the gateway setting (layout item_developer_gateway): address input with save and reset.
 */
public final class ItemDeveloperGatewayBinding implements ViewBinding {

    private final LinearLayout root;
    public final EditText etGateway;
    public final TextView saveButton;
    public final TextView resetButton;

    private ItemDeveloperGatewayBinding(@NonNull LinearLayout root, @NonNull EditText etGateway, @NonNull TextView saveButton, @NonNull TextView resetButton) {
        this.root = root;
        this.etGateway = etGateway;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeveloperGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeveloperGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root. When
        // attachToParent is true the view is added by hand next, which fails on a null parent.
        View view = inflater.inflate(R.layout.item_developer_gateway, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDeveloperGatewayBinding bind(@NonNull View view) {
        // Set before each lookup, so after a break it names the view not found. For example, it is
        // R.id.resetButton when the input and save button exist but the reset button does not.
        int id;
        missingId: {
            id = R.id.etGateway;
            EditText etGateway = ViewBindings.findChildViewById(view, id);
            if (etGateway == null) break missingId;
            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton == null) break missingId;
            id = R.id.resetButton;
            TextView resetButton = ViewBindings.findChildViewById(view, id);
            if (resetButton == null) break missingId;
            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new ItemDeveloperGatewayBinding((LinearLayout) view, etGateway, saveButton, resetButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
