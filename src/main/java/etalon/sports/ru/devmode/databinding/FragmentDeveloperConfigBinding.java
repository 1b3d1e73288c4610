/*
 * Binds the remote config screen of the developer menu: inflate builds fragment_developer_config,
 * and bind looks up configToolbar into c, then configList into b, stopping at the first one
 * missing. Unlike FragmentDeveloperBinding, its root is a LinearLayout.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the remote config list of the developer menu (layout fragment_developer_config): toolbar (c) and list (b).
 */
public final class FragmentDeveloperConfigBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar c;
    public final RecyclerView b;

    private FragmentDeveloperConfigBinding(@NonNull LinearLayout root, @NonNull Toolbar c, @NonNull RecyclerView b) {
        this.root = root;
        this.c = c;
        this.b = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDeveloperConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attached by the inflater, so bind gets the layout root; attachToParent true needs
        // a non-null parent for addView.
        View view = inflater.inflate(R.layout.fragment_developer_config, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDeveloperConfigBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The toolbar is checked first, so when both views are missing the exception names
            // configToolbar.
            id = R.id.configToolbar;
            Toolbar c = ViewBindings.findChildViewById(view, id);
            if (c == null) break missingId;
            id = R.id.configList;
            RecyclerView b = ViewBindings.findChildViewById(view, id);
            if (b == null) break missingId;
            // The root must be a LinearLayout; another root type makes the cast throw
            // ClassCastException.
            return new FragmentDeveloperConfigBinding((LinearLayout) view, c, b);
        }
        // id still holds the lookup that failed, turned here into its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
