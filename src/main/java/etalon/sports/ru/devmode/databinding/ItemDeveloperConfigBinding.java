/*
 * Wraps the item_developer_config layout: a ConstraintLayout root and one TextView under
 * R.id.openConfigButton. Either inflate overload leads to bind, which looks the view up beneath
 * the root. A binding exists only when that view is found; otherwise bind throws with the id's
 * resource name.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the developer menu's remote config entry (layout item_developer_config): the open button (b).
 */
public final class ItemDeveloperConfigBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView b;

    private ItemDeveloperConfigBinding(@NonNull ConstraintLayout root, @NonNull TextView b) {
        this.root = root;
        this.b = b;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeveloperConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeveloperConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root for bind. Adding to the
        // parent is done by hand just after, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_developer_config, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDeveloperConfigBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.openConfigButton;
            TextView b = ViewBindings.findChildViewById(view, id);
            if (b == null) break missingId;
            return new ItemDeveloperConfigBinding((ConstraintLayout) view, b);
        }
        // Resolves the failed id to its package:id/name text for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
