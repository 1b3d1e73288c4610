/*
 * Binds the developer menu screen: inflate builds fragment_developer and bind finds its list,
 * rocycler, throwing NullPointerException with the id's resource name if it is absent, so a
 * binding always holds the list.
 */
package etalon.sports.ru.devmode.databinding;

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
 * Binding of the developer menu (layout fragment_developer): one list.
 */
public final class FragmentDeveloperBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final RecyclerView rocycler;

    private FragmentDeveloperBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rocycler) {
        this.root = root;
        this.rocycler = rocycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout root, not the parent, reaches bind; a requested attach
        // goes through addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_developer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDeveloperBinding bind(@NonNull View view) {
        int id;
        // The labeled block holds the lookup; a break skips the return and reaches the code that
        // reports id.
        missingId: {
            id = R.id.rocycler;
            RecyclerView rocycler = ViewBindings.findChildViewById(view, id);
            if (rocycler == null) break missingId;
            // The layout root must be a ConstraintLayout, otherwise ClassCastException.
            return new FragmentDeveloperBinding((ConstraintLayout) view, rocycler);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
