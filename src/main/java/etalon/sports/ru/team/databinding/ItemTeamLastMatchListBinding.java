/*
 * View binding for item_team_last_match_list. inflate builds the view tree, and bind checks that
 * the tree holds the container child, then returns a holder of the root and container. Callers use
 * inflate for a fresh row, or bind on a view that is already inflated.
 */
package etalon.sports.ru.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the team's last matches row (layout item_team_last_match_list): the container the holder fills with match views.
 */
public final class ItemTeamLastMatchListBinding implements ViewBinding {

    private final LinearLayout root;
    public final LinearLayout container;

    private ItemTeamLastMatchListBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTeamLastMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root inflates without parent layout params, so its layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamLastMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so both cases share the bind path, then adds the view by hand;
        // attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_team_last_match_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTeamLastMatchListBinding bind(@NonNull View view) {
        int id;
        // Labelled block: a missing child breaks out to the error path with id still set, so the
        // message names the exact id.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) break missingId;
            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemTeamLastMatchListBinding((LinearLayout) view, container);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
