/*
 * Binds the player career layout to its one RecyclerView: inflate builds the view unattached, adds
 * it to the parent on request, then bind looks up the list and throws a NullPointerException
 * naming the id if it is missing.
 */
package app.binding3;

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
 * Binding of the player's career page (layout fragment_player_career): one list.
 */
public final class CareerBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final RecyclerView recyclerView;

    private CareerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CareerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CareerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the view by hand afterwards, so attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_player_career, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CareerBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets a failed lookup break out to the error below while keeping the id
        // that was not found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;
            // The root is cast to ConstraintLayout, so bind works only on this layout's root view.
            return new CareerBinding((ConstraintLayout) view, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
